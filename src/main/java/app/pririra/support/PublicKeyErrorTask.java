package app.pririra.support;

import android.os.Vibrator;
import android.webkit.WebView;

import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** The pay server refused the key request: the TapPay screen's page gets its code and message. */
public class PublicKeyErrorTask implements Runnable {
    public final TapPayKeyListener owner;
    public final ResponseModelPublicKeyData keyData;

    public PublicKeyErrorTask(TapPayKeyListener owner, ResponseModelPublicKeyData keyData) {
        this.owner = owner;
        this.keyData = keyData;
    }

    @Override
    public void run() {
        Vibrator vibrator = TapPayStandAloneActivity.getVibrator(owner.activity);
        if (vibrator != null) vibrator.cancel();
        WebView webView = TapPayStandAloneActivity.getWebView(owner.activity);
        if (webView == null) return;
        webView.loadUrl(StringDecoder.decode("") + TapPayStandAloneActivity.getMerchantName(owner.activity)
                + StringDecoder.decode("") + keyData.getResultCode() + StringDecoder.decode("") + keyData.getResultMessage()
                + StringDecoder.decode(""));
    }
}
