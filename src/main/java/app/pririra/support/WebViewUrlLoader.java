/*
 * Loads one of two decoded URLs into the shared WVClient WebView, using the first when the message
 * equals a decoded value and the second otherwise. Nothing is loaded when the message is blank or
 * there is no WebView.
 */
package app.pririra.support;

import android.webkit.WebView;

import com.pririra.service.visualars.webview.WVClient;
import com.pririra.util.StringUtil;

public class WebViewUrlLoader implements Runnable {
    public final String message;

    public WebViewUrlLoader(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        WebView webView = WVClient.getWebView();

        if(webView == null) return;

        if (!StringUtil.isBlank(message)) {
            if (message.equals(StringDecoder.decode(""))) {
                webView.loadUrl(StringDecoder.decode(""));
            } else {
                webView.loadUrl(StringDecoder.decode(""));
            }
        }
    }
}
