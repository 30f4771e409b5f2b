/*
 * Reacts to one decoded broadcast action that carries an integer state for a
 * TapPayStandAloneActivity. The state is logged and then mapped: states 1, 2, 4 and 5 each
 * dispatch their own decoded script, and state 3 calls handleTapRequest with a decoded argument
 * and false. Each case is skipped while the activity is awaiting an activity result. Any other
 * state value is logged and otherwise ignored.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

public class TapPayStateReceiver extends BroadcastReceiver {
    public final TapPayStandAloneActivity activity;

    private TapPayStateReceiver(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    /**
     * The AccessMarker argument is ignored, and this overload only delegates to the private
     * constructor, so outside code has to create the receiver through it.
     */
    public TapPayStateReceiver(TapPayStandAloneActivity activity, AccessMarker marker) {
        this(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            // An intent without the state extra is read as 1, so it dispatches the first script as
            // well.
            int state = intent.getIntExtra(StringDecoder.decode(""), 1);

            PririRaLog.debug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + state
            );

            switch (state) {
                case 1:
                    PririRaLog.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );

                    // The awaiting check is repeated inside each case instead of once before the
                    // switch, so the per-state debug line is logged even when the action is
                    // suppressed.
                    if (!TapPayStandAloneActivity.isAwaitingActivityResult(activity)) {
                        TapPayStandAloneActivity.dispatchScript(activity, StringDecoder.decode(""));
                    }
                    break;
                case 2:
                    PririRaLog.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );

                    if (!TapPayStandAloneActivity.isAwaitingActivityResult(activity)) {
                        TapPayStandAloneActivity.dispatchScript(activity, StringDecoder.decode(""));
                    }
                    break;
                case 3:
                    PririRaLog.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );

                    if (!TapPayStandAloneActivity.isAwaitingActivityResult(activity)) {
                        activity.handleTapRequest(StringDecoder.decode(""), false);
                    }
                    break;
                case 4:
                    PririRaLog.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );

                    if (!TapPayStandAloneActivity.isAwaitingActivityResult(activity)) {
                        TapPayStandAloneActivity.dispatchScript(activity, StringDecoder.decode(""));
                    }
                    break;
                case 5:
                    PririRaLog.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );

                    if (!TapPayStandAloneActivity.isAwaitingActivityResult(activity)) {
                        TapPayStandAloneActivity.dispatchScript(activity, StringDecoder.decode(""));
                    }
                    break;
            }
        }
    }
}
