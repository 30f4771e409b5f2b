package unnamed;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The object that the push SDK's web screen hands to its page as "IxvoTorBridge", with the screen
 * and the web view it belongs to.
 */
public class WebViewBridge {

    public final Activity activity;
    public final WebView webView;

    public WebViewBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
