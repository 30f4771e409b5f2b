package app.pririra.support;

import android.webkit.WebView;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** Hands a card-reading result (a script of the payment page) to the TapPay screen's page. */
public class ResultRunnable implements Runnable {
    public final TapPayStandAloneActivity activity;
    public final String result;

    public ResultRunnable(TapPayStandAloneActivity activity, String result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        WebView webView = TapPayStandAloneActivity.getWebView(activity);
        if (webView == null) return;
        TapPayStandAloneActivity.setPendingResult(activity, result);
        webView.evaluateJavascript(result, null);
    }
}
