/*
 * Reports web page events back to the held du view. A page start calls du.k with true and then
 * r(). A finished page or a load error calls du.k with false, records the current time through
 * du.a, calls s() and requests focus for the WebView. URL loading decisions go to du.j, whose
 * result tells the WebView whether to skip loading the URL itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tnkfactory.ad.du;

/**
 * WebView Client
 *
 */
public class AdWebViewClient extends WebViewClient {
    public final du adView;

    public AdWebViewClient(du adView) {
        super();
        this.adView = adView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return du.j(this.adView, url);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        du.k(this.adView, false);
        du.a(this.adView, System.currentTimeMillis());

        this.adView.s();
        view.requestFocus();
        Logger2.log("# onReceivedError : " + failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        du.k(this.adView, true);

        this.adView.r();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        du.k(this.adView, false);
        du.a(this.adView, System.currentTimeMillis());

        String title = view.getTitle();

        if (!ViewUtils.isEmpty(title)) {
            // The title is shown only when it doesn't start with "http" and its first occurrence
            // in url is not after position 0. For example, title "Shop" with url ".../Shop" gives
            // an index above 0 and is skipped, while a title absent from url gives -1 and is used.
            if (!title.startsWith("http") && url.indexOf(title) <= 0) {
                this.adView.setTitle(view.getTitle());
            }
        }

        this.adView.s();
        view.requestFocus();
    }
}
