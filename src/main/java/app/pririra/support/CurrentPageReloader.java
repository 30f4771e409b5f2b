/*
 * Runnable that loads one fixed decoded URL into WVClient's current web view, and does nothing
 * when there is none.
 */
package app.pririra.support;

import android.webkit.WebView;

import com.pririra.service.visualars.webview.WVClient;

public class CurrentPageReloader implements Runnable {

	@Override
	public void run() {
		WebView webView = WVClient.getCurrentWebView();
		if (webView != null) {
			webView.loadUrl(StringDecoder.decode(""));
		}
	}

}
