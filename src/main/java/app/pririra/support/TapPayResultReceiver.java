/*
 * Receiver bound to a TapPayActivity. For one expected action it reads an integer screen-state
 * extra and passes it to the activity's applyWebVisibility; other actions are ignored.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class TapPayResultReceiver extends BroadcastReceiver {

    public final TapPayActivity activity;

    public TapPayResultReceiver(final TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            // If the extra is absent, the screen state defaults to 1.
            final int screenState = intent.getIntExtra(StringDecoder.decode(""), 1);

            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + screenState);

            // The activity is passed into the static helper, which applies the visibility for the
            // given state.
            TapPayActivity.applyWebVisibility(this.activity, screenState);
        }
    }
}
