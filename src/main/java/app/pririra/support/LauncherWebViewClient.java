/*
 * WebViewClient for a WVLayout that decides how each navigation is handled and reports load
 * failures as feedback. Both shouldOverrideUrlLoading overloads pass the URL to shouldHandleUrl.
 * That method loads URLs that pass isUrlAllowed into the view itself and sends other schemes to
 * external activities through the layout's context, falling back to toasts or the intent's own
 * extras when no activity starts. All three error callbacks feed reportLoadError, which picks a
 * message by error code and sends it through FeedbackUtil with the layout's feedback handler.
 * onPageFinished clears history after every page and runs a one-time startup sequence after the
 * first.
 */
package app.pririra.support;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherServiceListener;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.tappay.NfcStart;
import com.pririra.service.visualars.webview.WVLayout;
import com.pririra.util.PririRaLog;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.ResourceUtil;
import com.pririra.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

@SuppressLint("NewApi")
public class LauncherWebViewClient extends WebViewClient {
	public final WVLayout webViewLayout;
	/**
	 * True until the first onPageFinished call. It makes the NFC ready mark, the web-view report
	 * and the service-listener notification run once per client instance.
	 */
	private boolean firstPageFinish = true;
	
	public static final String defaultTag = StringDecoder.decode("");
	public static final String emptyText = StringDecoder.decode("");
	public static final String fallbackUrl = StringDecoder.decode("");
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		reportLoadError(false, errorCode);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		// The request-based overload reduces the request to its URL string, so both overloads
		// share one decision path.
		return shouldHandleUrl(view, request.getUrl().toString());
	}
	
	/**
	 * Fallback used after an intent URL fails to start. It returns false at once for a null
	 * intent, which is the case when parseUri threw. A non-empty fallback URL extra is loaded into
	 * the view first. Then, if the intent names a package, it starts a view built from a decoded
	 * prefix plus that package name. It returns true only when that second activity starts;
	 * loading the fallback URL alone still returns false.
	 */
	public boolean openIntentExtras(WebView view, Intent intent) {
		if (intent == null) return false;
		
		String fallbackUrl = intent.getStringExtra(StringDecoder.decode(""));
		if (!StringUtil.isEmpty(fallbackUrl)) {
			view.loadUrl(fallbackUrl);
		}
		
		String packageName = intent.getPackage();
		if (!StringUtil.isEmpty(packageName)) {
			Intent marketIntent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + packageName));
			// NEW_TASK is set so the start works even when the layout's context is not an
			// Activity.
			marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				WVLayout.accessContext(this.webViewLayout).startActivity(marketIntent);
				return true;
			} catch (Exception e) {
				Toast.makeText(WVLayout.accessContext(this.webViewLayout),
						ResourceUtil.getString(WVLayout.accessContext(this.webViewLayout), StringDecoder.decode(""), StringDecoder.decode("")),
						Toast.LENGTH_SHORT).show();
				PririRaLog.logException(e);
			}
		}
		return false;
	}
	
	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error); // the main frame's error is reported by the overload above
		// Only non-main-frame failures are reported here; together with the super call's
		// forwarding, this keeps each failure reported once.
		if (!request.isForMainFrame()) reportLoadError(false, error.getErrorCode());
	}
	
	/**
	 * Builds one feedback record from the layout's context with a fixed type, picks a message by
	 * code, and sends it. isSslError selects how errorCode is read: as an SslError primary error
	 * or as a WebViewClient ERROR_ constant. Codes that are not listed get the default message;
	 * for example, ERROR_UNKNOWN coming from the legacy overload lands in the non-SSL default
	 * branch.
	 */
	private void reportLoadError(boolean isSslError, int errorCode) {
		RequestFeedbackData feedbackData = new RequestFeedbackData(WVLayout.accessContext(this.webViewLayout));
		feedbackData.setType(StringDecoder.decode(""));
		
		if (isSslError) {
			switch (errorCode) {
				case SslError.SSL_NOTYETVALID: feedbackData.setMessage(StringDecoder.decode("")); break;
				case SslError.SSL_EXPIRED: feedbackData.setMessage(StringDecoder.decode("")); break;
				case SslError.SSL_IDMISMATCH: feedbackData.setMessage(StringDecoder.decode("")); break;
				case SslError.SSL_UNTRUSTED: feedbackData.setMessage(StringDecoder.decode("")); break;
				case SslError.SSL_DATE_INVALID: feedbackData.setMessage(StringDecoder.decode("")); break;
				case SslError.SSL_INVALID: feedbackData.setMessage(StringDecoder.decode("")); break;
				case 6: feedbackData.setMessage(StringDecoder.decode("")); break;
				default: feedbackData.setMessage(StringDecoder.decode("")); break;
			}
		} else {
			switch (errorCode) {
				case ERROR_AUTHENTICATION: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_BAD_URL: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_CONNECT: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_FAILED_SSL_HANDSHAKE: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_FILE: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_FILE_NOT_FOUND: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_HOST_LOOKUP: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_IO: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_PROXY_AUTHENTICATION: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_REDIRECT_LOOP: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_TIMEOUT: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_TOO_MANY_REQUESTS: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_UNSUPPORTED_AUTH_SCHEME: feedbackData.setMessage(StringDecoder.decode("")); break;
				case ERROR_UNSUPPORTED_SCHEME: feedbackData.setMessage(StringDecoder.decode("")); break;
				default: feedbackData.setMessage(StringDecoder.decode("")); break;
			}
		}
		
		FeedbackUtil.sendWebViewFeedback(WVLayout.accessContext(this.webViewLayout), feedbackData, WVLayout.accessFeedbackHandler(this.webViewLayout));
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return shouldHandleUrl(view, url);
	}
	
	/**
	 * A URL stays in this view only when three things hold: it parses as java.net.URL, its
	 * protocol equals one of two decoded values, and getFile (path plus query) contains none of
	 * the decoded substrings. java.net.URL rejects unknown protocols with MalformedURLException,
	 * so those URLs return false and go on to the external handling in shouldHandleUrl.
	 */
	private boolean isUrlAllowed(String url) {
		String[] host = {
				StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode("")
		};
		
		try {
			URL uri = new URL(url);
			String protocol = uri.getProtocol();
			String path = uri.getFile();
			PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + path);
			if (!protocol.equals(StringDecoder.decode("")) && !protocol.equals(StringDecoder.decode(""))) {
				return false;
			}
			// A URL with no path gives an empty getFile, so the substring check is skipped and the
			// protocol test alone decides.
			if (path != null && path.length() != 0) {
				// The bound 13 must match the array length above; an entry added without raising
				// it is never checked.
				for (int i = 0; i < 13; i++) {
					if (path.contains(host[i])) return false;
				}
			}
		} catch (MalformedURLException e) {
			PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
			return false;
		}
		return true;
	}

	/**
	 * Returns true when the navigation was handled here, by loading it or dispatching it, even if
	 * the dispatch failed. Returns false to let the WebView load the URL itself. The order is:
	 * null check, in-view load for allowed URLs, then prefix-based routing.
	 */
	private boolean shouldHandleUrl(WebView view, String url) {
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
		if (url == null) return false;
		
		if (isUrlAllowed(url)) {
			// The URL is loaded explicitly and true is returned, so the WebView's own navigation
			// is replaced by this load.
			view.loadUrl(url);
			return true;
		}
		
		// URLs that start with none of four decoded prefixes go through scheme-specific dispatch.
		// Those that start with one fall through to the exact-match case or to the generic intent
		// at the end.
		if (!(url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))
				|| url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")))) {
			if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
				// The MIME type is guessed from the file name extension. For an unknown extension
				// it is null, and setDataAndType then leaves the type unset.
				String mime = URLConnection.guessContentTypeFromName(url);
				Intent intent = new Intent(StringDecoder.decode(""));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					intent.setDataAndType(Uri.parse(url), mime);
					WVLayout.accessContext(this.webViewLayout).startActivity(intent);
				} catch (Exception e) {
					// When no activity can take the URL, it is loaded in the view instead, and
					// true is still returned.
					view.loadUrl(url);
					PririRaLog.logException(e);
				}
				return true;
			} else if (url.toLowerCase().startsWith(StringDecoder.decode(""))) {
				Intent intent = null;
				try {
					intent = Intent.parseUri(url, 0);
					// Adding BROWSABLE and clearing the component and selector mean the parsed
					// intent can only resolve through browsable intent filters, not by naming a
					// component.
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setComponent(null);
					intent.setSelector(null);
					intent.setAction(StringDecoder.decode(""));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					WVLayout.accessContext(this.webViewLayout).startActivity(intent);
					return true;
				} catch (ActivityNotFoundException | URISyntaxException e) {
					// A parse failure leaves intent null, so openIntentExtras returns false. An
					// unresolved activity instead tries the intent's fallback URL and package
					// extras.
					return openIntentExtras(view, intent);
				}catch(Exception e){
					// Any other failure retries with a new intent that has a decoded action and
					// the raw URL as its data. A toast and false follow only if that retry also
					// fails.
					PririRaLog.logException(e);
					Intent oIntent = new Intent(StringDecoder.decode(""), Uri.parse(url));
					oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					oIntent.setData(Uri.parse(url));
					try {
						WVLayout.accessContext(this.webViewLayout).startActivity(oIntent);
					} catch (Exception e1) {
						Toast.makeText(WVLayout.accessContext(this.webViewLayout),
								ResourceUtil.getString(WVLayout.accessContext(this.webViewLayout), StringDecoder.decode(""), StringDecoder.decode("")),
								Toast.LENGTH_SHORT).show();
						PririRaLog.logException(e1);
						return false;
					}
					return true;
				}
			} else {
				// Unmatched schemes return false, which leaves the load to the WebView.
				return false;
			}
		} else if (url.trim().equals(StringDecoder.decode(""))) {
			Intent intent = new Intent(StringDecoder.decode(""));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setType(StringDecoder.decode(""));
			try {
				WVLayout.accessContext(this.webViewLayout).startActivity(intent);
			} catch (Exception e) {
				PririRaLog.logException(e);
			}
			return true;
		}
		
		// Generic route for the four prefixed forms: a decoded action with the URL as data, a
		// decoded category, and the app's package name as an extra.
		Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(StringDecoder.decode(""));
		intent.putExtra(StringDecoder.decode(""), WVLayout.accessContext(this.webViewLayout).getPackageName());
		
		try {
			WVLayout.accessContext(this.webViewLayout).startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(WVLayout.accessContext(this.webViewLayout),
					ResourceUtil.getString(WVLayout.accessContext(this.webViewLayout), StringDecoder.decode(""), StringDecoder.decode("")),
					Toast.LENGTH_SHORT).show();
			PririRaLog.logException(e);
		}
		// True is returned even when the start failed, so the WebView never loads these URLs
		// itself.
		return true;
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		super.onReceivedSslError(view, handler, error);
		// The primary error is reported first; cancel then stops the load instead of proceeding
		// past the certificate error.
		reportLoadError(true, error.getPrimaryError());
		handler.cancel();
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + url);
		super.onPageFinished(view, url);
		
		if (WVLayout.accessWebView(this.webViewLayout) != null) {
			// History is cleared after every finished page, so back navigation cannot return to
			// earlier pages.
			WVLayout.accessWebView(this.webViewLayout).clearHistory();
		}
		
		// On the first finished page only, this block marks NFC ready, sends a web-view report,
		// clears the flag, and notifies the launcher's service listener if one is registered.
		if (firstPageFinish) {
			NfcStart.markReady();
			
			FeedbackUtil.sendWebViewReport(WVLayout.accessContext(webViewLayout),
					StringDecoder.decode(""), null, WVLayout.accessFeedbackHandler(webViewLayout));
			firstPageFinish = false;
			
			LauncherServiceListener listener = LauncherPririRa.getInstance().getServiceListener();
			if (listener != null) {
				listener.onTestFinished(StringDecoder.decode(""));
			}
		}
	}
	
	public LauncherWebViewClient(WVLayout webViewLayout) {
		this.webViewLayout = webViewLayout;
	}
}
