/*
 * Hosts a JavaScript-enabled web view that loads the URL from its "url" argument, keeps link
 * navigation inside itself, shows page alerts as native dialogs, and reports page load start and
 * end to an OnPageLoadListener. When the "fade_toolbar" argument is true, the activity's toolbar
 * starts transparent and its opacity then follows the vertical scroll position. Page script can
 * call a bridge object. Its messages are moved to the handler's thread and are shown only while
 * the current page is on the same host as the start URL.
 */
package com.obnevan.productDetail.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnevan.R;
import com.obnevan.common.custom.ObservableWebView;
import com.obnevan.common.lib.Log;
import com.rey.material.app.ThemeManager;

public class ProductDetailWebViewFragment extends Fragment {
	/**
	 * Created along with the fragment, so it posts to the thread that built it; the bridge uses it
	 * to leave the script thread.
	 */
	private Handler mHandlerScript = new Handler();
	private ObservableWebView mWebView;
	private String webViewUrl;
	private boolean fade_toolbar_active = true;
	/**
	 * Set when a link is loaded through shouldOverrideUrlLoading, so the next onPageStarted skips
	 * its start report; onPageStarted clears it again.
	 */
	private boolean isPageLoadActive;

	private TextView tf;
	Context mContext;
	OnPageLoadListener mPageLoadListener;

	RelativeLayout mToolbar, mElevation;
	View view;

	public static ProductDetailWebViewFragment newInstance() {
		return new ProductDetailWebViewFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_product_webview, container, false);
		// The context comes from the container, so this needs a non-null container.
		mContext = container.getContext();

		assert view != null;
		webViewUrl = getArguments().getString("url");
		fade_toolbar_active = getArguments().getBoolean("fade_toolbar");

		ThemeManager.init(mContext, 1, 0, null);

		initWebView();
		if(fade_toolbar_active){
			initWebViewScroll();
		}

		return view;
	}

	private void initWebView() {
		mWebView = (ObservableWebView) view.findViewById(R.id.content_webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.loadUrl(webViewUrl);
		mWebView.setWebViewClient(new WebViewClientClass()); // 새창열기 없이 웹뷰 내에서 다시 열기
		mWebView.setWebChromeClient(new WebChromeClientDemo()); // alert 띄우기

		mWebView.canGoBack();

		// Page script reaches AndroidBridge under the name "testname"; only methods marked
		// @JavascriptInterface are callable from it.
		mWebView.addJavascriptInterface(new AndroidBridge(), "testname");
	}

	private void initWebViewScroll() {
		mToolbar = (RelativeLayout) getActivity().findViewById(R.id.tool_bar_bg);
		// The toolbar starts fully transparent and becomes visible only through scrolling.
		mToolbar.animate().alpha(0).setDuration(300);
		if (mElevation != null) {
			mElevation.animate().alpha(0).setDuration(300);
		}

		mWebView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
			@Override
			public void onScroll(int x, int y) {
				// ratio is scroll y clamped to 0..headerHeight, then divided by it: with a
				// 200-pixel toolbar headerHeight is 800, so y=400 gives 0.5 and any y of 800 or
				// more gives 1; a non-positive y or headerHeight gives 0.
				int headerHeight = 1000 - mToolbar.getHeight();
				float ratio = 0;
				if (y > 0 && headerHeight > 0) {
					ratio = (float) Math.min(Math.max(y, 0), headerHeight) / headerHeight;
				}
				setToolbarFade(ratio);
			}
		});
	}

	private void setToolbarFade(final float ratio) {
		mToolbar.setAlpha(ratio);
		if (mElevation != null) {
			mElevation.setAlpha(ratio);
		}

	}

	public class WebViewClientClass extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			isPageLoadActive = true;
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// A start that follows a link click is not reported; the flag is then reset so the
			// next start is.
			if (!isPageLoadActive) {
				mPageLoadListener.onPageLoadListener(true);
				Log.e("TTT", "페이지 로드 시작");
			}
			isPageLoadActive = false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// A finish is reported as false whenever the flag is clear, which it is after any
			// onPageStarted unless a link load has set it again in between.
			if (!isPageLoadActive) {
				mPageLoadListener.onPageLoadListener(false);
				Log.e("TTT", "페이지 로드 끝");
			}
		}
	}

	private class WebChromeClientDemo extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int progress) {
			super.onProgressChanged(view, progress);

		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			new AlertDialog.Builder(mContext).setTitle("AlertDialog").setMessage(message)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							result.confirm();

						}

					}).setCancelable(false).create().show();

			return true;
		}
	}

	private class AndroidBridge {
		@JavascriptInterface
		public void setMessage(final String arg) { // must be final
			mHandlerScript.post(new Runnable() {
				public void run() {
					// Messages are dropped once the view is gone or while the current page's host
					// differs from the start URL's host.
					if (mWebView == null || !isStartHost(mWebView.getUrl())) {
						return;
					}
					if (tf != null) {
						tf.setText(arg);
					}
					Toast.makeText(mContext, arg, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	private boolean isStartHost(String url) {
		if (url == null || webViewUrl == null) {
			return false;
		}
		// Hosts are compared ignoring case; a URL without a host, or with a host other than the
		// start URL's, gives false.
		String host = Uri.parse(url).getHost();
		String startHost = Uri.parse(webViewUrl).getHost();
		return host != null && host.equalsIgnoreCase(startHost);
	}

	public interface OnPageLoadListener {
		// 페이지 로드 시작(true)과 끝(false)을 알림
		public void onPageLoadListener(boolean isPageLoad);
	}

	public ObservableWebView getmWebView() {
		return mWebView;
	}
}
