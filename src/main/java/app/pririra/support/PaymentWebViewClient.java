package app.pririra.support;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** Keeps the TapPay screen's payment pages in its own web view. */
public class PaymentWebViewClient extends WebViewClient {
    public final TapPayStandAloneActivity activity;

    public PaymentWebViewClient(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
