/*
 * Relays one decoded broadcast action to a TapPayActivity's home-press listener, choosing
 * onHomeLongPressed or onHomePressed by the value of a string extra. The activity is held through
 * a WeakReference so the receiver does not keep it alive. Nothing is called when the extra is
 * missing, the activity is gone or finishing, or it has no listener.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;

import java.lang.ref.WeakReference;

public class TapPayActionReceiver extends BroadcastReceiver {
    /**
     * The constructor fills these four key fields from decoded values, but onReceive decodes its
     * own strings and does not read them.
     */
    public final String actionName;
    public final String extraKey;
    public final String valueKey;
    public final String stateKey;
    private final WeakReference<TapPayActivity> weakActivity;

    public TapPayActionReceiver(TapPayActivity activity) {
        actionName = StringDecoder.decode("");
        extraKey = StringDecoder.decode("");
        valueKey = StringDecoder.decode("");
        stateKey = StringDecoder.decode("");

        weakActivity = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            String key = intent.getStringExtra(StringDecoder.decode(""));

            if (
                    key != null &&
                            weakActivity.get() != null &&
                            !weakActivity.get().isFinishing() &&
                            TapPayActivity.getHomePressedListener(weakActivity.get()) != null
            ) {
                if (key.equals(StringDecoder.decode(""))) TapPayActivity.getHomePressedListener(weakActivity.get()).onHomeLongPressed();
                else if (key.equals(StringDecoder.decode(""))) TapPayActivity.getHomePressedListener(weakActivity.get()).onHomePressed();
            }
        }
    }
}
