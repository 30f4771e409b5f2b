/*
 * Reloads the shared WVClient WebView with one of two decoded URLs, chosen by whether the client
 * state equals 2. It does nothing when no WebView exists.
 */
package app.pririra.support;

import android.webkit.WebView;

import com.pririra.service.visualars.webview.WVClient;

public class WebViewReloader implements Runnable {
    @Override
    public void run() {
        WebView webView = WVClient.getWebView();
        if (webView == null) return;

        String url;
        if (WVClient.getState() == 2) {
            url = StringDecoder.decode("");
        } else {
            url = StringDecoder.decode("");
        }
        webView.loadUrl(url);
    }
}
