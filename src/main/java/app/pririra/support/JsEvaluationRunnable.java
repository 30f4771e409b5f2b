package app.pririra.support;

import android.webkit.WebView;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** Runs a script in the TapPay screen's payment page. */
public class JsEvaluationRunnable implements Runnable {
    public final TapPayStandAloneActivity activity;
    public final String script;

    public JsEvaluationRunnable(TapPayStandAloneActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        WebView webView = TapPayStandAloneActivity.getWebView(activity);
        if (webView != null && script != null) webView.evaluateJavascript(script, null);
    }
}
