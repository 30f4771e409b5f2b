/*
 * Runnable that stops the TapPayActivity's vibrator. If a web view exists, it then loads a
 * JavaScript URL built from the activity's extra value and sends an NFC feedback whose sixth field
 * is the text 8999.
 */
package app.pririra.support;

import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class TapPayCancelTask implements Runnable {

    public final TapPayPublicKeyCallback holder;//activity 액세스용

    public TapPayCancelTask(TapPayPublicKeyCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The vibrator is cancelled before the web view check, so it stops even when there is no
        // web view.
        TapPayActivity.getVibrator(holder.activity).cancel();
        if (TapPayActivity.getWebView(holder.activity) == null) {
            return;
        }
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        TapPayActivity.getWebView(holder.activity).loadUrl(StringDecoder.decode("") + TapPayActivity.getExtraValue(holder.activity) + StringDecoder.decode(""));
        // The feedback is built from the activity's context and payload and is sent only after the
        // URL load has been issued.
        LauncherNfcFeedbackHandler fb = new LauncherNfcFeedbackHandler(TapPayActivity.contextOf(holder.activity), TapPayActivity.getPayload(holder.activity));
        fb.setRequestData(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(8999), StringDecoder.decode(""), "");
        fb.sendNfcFeedback();
    }

}
