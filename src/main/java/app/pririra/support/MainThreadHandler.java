package app.pririra.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.pririra.service.tappay.TapPayUtil;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

import java.nio.charset.StandardCharsets;

/** Once the SDK config is downloaded (message 4000), the TapPay screen posts its launch parameters to the pay page. */
public class MainThreadHandler extends Handler {
    public final TapPayStandAloneActivity activity;

    public MainThreadHandler(TapPayStandAloneActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 4000) return;
        WebView webView = TapPayStandAloneActivity.getWebView(activity);
        String params = TapPayStandAloneActivity.getLaunchParams(activity);
        if (webView == null || params == null) return;
        webView.postUrl(TapPayUtil.buildPayUrl(TapPayStandAloneActivity.getAppContext(activity), params), params.getBytes(StandardCharsets.UTF_8));
    }
}
