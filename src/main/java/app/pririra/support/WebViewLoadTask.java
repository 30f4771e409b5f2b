/*
 * Loads a page into the shared WVClient web view when a non-empty url is given. The url is only
 * compared with a decoded value to choose between two decoded addresses, and is never loaded
 * itself.
 */
package app.pririra.support;

import android.webkit.WebView;

import com.pririra.service.visualars.webview.WVClient;
import com.pririra.util.StringUtil;

public class WebViewLoadTask implements Runnable {

    public final String url;

    public WebViewLoadTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        WebView aWebView = WVClient.getWebView();
        // With no web view, nothing is loaded.
        if (aWebView == null) {
            return;
        }
        if (!StringUtil.isEmpty(url)) {
            if (url.equals(StringDecoder.decode(""))) {
                aWebView.loadUrl(StringDecoder.decode(""));
            } else {
                aWebView.loadUrl(StringDecoder.decode(""));
            }
        }
    }

}
