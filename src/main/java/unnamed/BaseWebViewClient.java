package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the push SDK's web screen: http and https pages load in the web view, other
 * links (tel:, mailto:, intent:, market:, app schemes) open through the Intent that
 * {@link UrlIntentFactory} builds for them.
 */
public class BaseWebViewClient extends WebViewClient {

    public final Activity activity;

    public BaseWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        UrlScheme scheme = UrlScheme.fromScheme(url.getScheme());
        if (scheme == UrlScheme.HTTP || scheme == UrlScheme.HTTPS) {
            return false;
        }
        Intent intent = UrlIntentFactory.INSTANCE.createIntentForUrl(activity, url);
        if (intent == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.logException(e);
        }
        return true;
    }
}
