/*
 * Runnable posted to the payment WebView when the public-key reply's result code did not match the
 * expected value. It stops the vibrator, loads a decoded URL built from the activity's extra value
 * and the reply's result code and message, and then sends NFC feedback that carries the same code
 * and message.
 */
package app.pririra.support;

import android.webkit.WebView;

import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class TapPayLoadTask implements Runnable {
    public final TapPayPublicKeyCallback callback;
    public final ResponseModelPublicKeyData data;

    public TapPayLoadTask(TapPayPublicKeyCallback tapPayPublicKeyCallback, ResponseModelPublicKeyData pubKeyData) {
        callback = tapPayPublicKeyCallback;
        data = pubKeyData;
    }

    @Override
    public void run() {
        // The vibrator is cancelled before the WebView check, so it stops even when there is no
        // page to update.
        TapPayActivity.getVibrator(callback.activity).cancel();

        WebView webView = TapPayActivity.getWebView(callback.activity);
        if (webView == null) {
            // With no WebView, neither the URL load nor the NFC feedback happens.
            return;
        }

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + data.getResultCode());

        TapPayActivity.getWebView(callback.activity).loadUrl(StringDecoder.decode("") + TapPayActivity.getExtraValue(callback.activity) + StringDecoder.decode("") + data.getResultCode() + StringDecoder.decode("") + data.getResultMessage() + StringDecoder.decode(""));

        LauncherNfcFeedbackHandler nfcData = new LauncherNfcFeedbackHandler(TapPayActivity.contextOf(callback.activity), TapPayActivity.getPayload(callback.activity));
        // The result code is passed as text through String.valueOf, and the message as it came in.
        nfcData.setRequestData(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), String.valueOf(data.getResultCode()), data.getResultMessage(), "");

        nfcData.sendNfcFeedback();
    }
}
