/*
 * Delivers a public-key result to a TapPayActivity's web view. It loads a JavaScript URL built
 * from the request type, the key, the public key from the response data and the holder's session
 * id. It then sends an NFC feedback and marks the activity as processing.
 */
package app.pririra.support;

import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class TapPayResultTask implements Runnable {

    public final TapPayPublicKeyCallback holder;
    public final String key;
    public final ResponseModelPublicKeyData data;

    public TapPayResultTask(TapPayPublicKeyCallback holder, String key, ResponseModelPublicKeyData data) {
        this.holder = holder;
        this.key = key;
        this.data = data;
    }

    @Override
    public void run() {
        // With no web view nothing happens, and the processing flag is not set either.
        if (TapPayActivity.getWebView(holder.activity) == null) {
            return;
        }
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + holder.keyName);
        // data.getPublicKey() is called here, so data must not be null.
        TapPayActivity.getWebView(holder.activity).loadUrl(StringDecoder.decode("") + TapPayActivity.getRequestType(holder.activity) + StringDecoder.decode("") + key + StringDecoder.decode("") + data.getPublicKey() + StringDecoder.decode("") + holder.sessionId + StringDecoder.decode(""));
        LauncherNfcFeedbackHandler fb = new LauncherNfcFeedbackHandler(TapPayActivity.contextOf(holder.activity), TapPayActivity.getPayload(holder.activity));
        fb.setRequestData(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "", "");
        fb.sendNfcFeedback();
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + holder.sessionId);
        // Processing is set only after the URL load and the feedback send have been issued.
        TapPayActivity.setProcessing(holder.activity, true);
    }

}
