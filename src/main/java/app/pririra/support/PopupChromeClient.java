/*
 * Chrome client for a payload-driven WebView. It handles popup windows, alerts, closing and
 * console logging, and opens URLs outside the app. A window.open request gets a short-lived dialog
 * WebView, which sends NFC feedback and closes after 200 ms. openUrl tries, in order, the
 * payload's preferred packages, two browser lists from LauncherServiceConfigData and then a
 * generic view intent. If even that fails, it sends a feedback report built from the exception.
 */
package app.pririra.support;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.BrowserChoiceUtil;
import com.pririra.util.PririRaLog;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.StringUtil;

public class PopupChromeClient extends WebChromeClient {

	private Context context;
	private WVPayloadData payloadData;
	/**
	 * Holds the last alert toast so that a new alert can cancel it instead of stacking toasts.
	 */
	private Toast toast;

	public PopupChromeClient(Context context, WVPayloadData payloadData) {
		this.context = context;
		this.payloadData = payloadData;
	}

	/**
	 * Static entry point that lets code outside this class reach the private openUrl.
	 */
	public static void launchUrl(PopupChromeClient client, String url) {
		client.openUrl(url);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		PririRaLog.debug(StringDecoder.decode(""), consoleMessage.message()+'\n'+consoleMessage.messageLevel()+'\n'+consoleMessage.sourceId());
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

		// The popup WebView is built from the stored context, not from the calling view, and gets
		// JavaScript enabled before any page loads into it.
		WebView newWebView = new WebView(context);
		WebSettings newWebSettings = newWebView.getSettings();
		newWebSettings.setJavaScriptEnabled(true);

		Dialog dialog = new Dialog(context);
		dialog.setContentView(newWebView);

		dialog.show();
		// Clients are set after show(). The DialogWebChromeClient gets the dialog so that it can
		// close it.
		newWebView.setWebViewClient(new PopupWebViewClient(this));
		newWebView.setWebChromeClient(new DialogWebChromeClient(this, dialog));

		// The new WebView is handed back through the transport and sent to the target. Only after
		// that does the WebView load the requested page into it.
		WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		transport.setWebView(newWebView);
		resultMsg.sendToTarget();


		// Every popup request sends one NFC feedback with fixed decoded fields, whatever page is
		// opened.
		LauncherNfcFeedbackHandler nfcData = new LauncherNfcFeedbackHandler(context, payloadData);
		nfcData.setRequestData(StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),"","");
		nfcData.sendNfcFeedback();


		Handler delayHandler = new Handler(Looper.getMainLooper());
		// The dialog closes itself 200 ms later on the main looper. By then the new WebView has
		// been passed on, so the popup only appears briefly.
		delayHandler.postDelayed(() -> dialog.dismiss(), 200);
		return true;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		PririRaLog.debug(StringDecoder.decode(""), message);
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
		// confirm() lets the page's alert() call return. Returning true tells the WebView that no
		// dialog of its own is needed.
		result.confirm();
		return true;
	}

	@Override
	public void onCloseWindow(WebView window) {
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
		// The window is hidden and destroyed before the superclass call, so it stops drawing at
		// once.
		window.setVisibility(View.GONE);
		window.destroy();
		super.onCloseWindow(window);
	}

	private void openUrl(String url) {
		LauncherLocalData d = LauncherLocalData.getInstance();
		d.init(context);

		// String.split drops trailing empty pieces. A url ending with the separator therefore
		// gives a one-element array, and the short form is used, the same as with no separator at
		// all.
		String[] idArr = url.split(StringDecoder.decode(""));
		String backUrl;
		// Both forms join the launcher ID and this app's package name after the first piece. The
		// long form also keeps the second piece.
		if (idArr.length < 2 || StringUtil.isEmpty(idArr[1])) {
			backUrl = idArr[0]+ StringDecoder.decode("") + d.getLauncherID() + StringDecoder.decode("") + context.getPackageName();
		} else {
			backUrl = idArr[0]+StringDecoder.decode("")+idArr[1]+StringDecoder.decode("")+ d.getLauncherID() + StringDecoder.decode("") + context.getPackageName();
		}

		// Each launch step returns true once a target has taken the URL, and that stops the chain.
		boolean rst = BrowserChoiceUtil.launchUrlInPackages(context, url, payloadData.getVersion());
		if (!rst) {
			//tappay가 최우선, 없으면 기타 브라우저, 그리고 설치된 임의의 브라우저를 선택
			LauncherServiceConfigData c = LauncherServiceConfigData.getInstance();
			c.init(context);
			String tapBrowserList = c.getTapPayBrowserSequence();
			if (BrowserChoiceUtil.launchUrlInInstalledBrowsers(context, url, tapBrowserList)) {
				return;
			}

			String webBrowserList = c.getWebBrowserSequence();
			if (BrowserChoiceUtil.launchUrlInInstalledBrowsers(context, url, webBrowserList)) {
				return;
			}

			// 마지막에는 설치된 브라우저에 의존
			try {
				// FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
				// Without it, startActivity from such a context throws.
				Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				// When even the generic intent fails, the exception message goes into a feedback
				// report with the payload data.
				PririRaLog.logException(e);
				String title = StringDecoder.decode("");
				String desc = StringDecoder.decode("") + e.getMessage();
				FeedbackUtil.sendFeedback(context, title, desc, payloadData);

			}
		}
	}

}
