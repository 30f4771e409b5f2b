/*
 * Runnable that loads one fixed decoded URL into WVClient's current web view, and returns without
 * doing anything when none exists.
 */
package app.pririra.support;

import android.webkit.WebView;

import com.pririra.service.visualars.webview.WVClient;

public class HomeUrlLoader implements Runnable {

	@Override
	public void run() {
		WebView webView = WVClient.getCurrentWebView();
		if (webView == null) {
			return;
		}
		webView.loadUrl(StringDecoder.decode(""));
	}

}
