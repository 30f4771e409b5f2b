/*
 * Forwards every telephony call-state change to the stand-alone tap-pay activity it was built
 * with, passing the raw state code to TapPayStandAloneActivity.dispatchNfcState; the phone number
 * goes only to the superclass.
 */
package app.pririra.support;

import android.telephony.PhoneStateListener;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

public class CallStateListener extends PhoneStateListener {
    public final TapPayStandAloneActivity activity;

    public CallStateListener(TapPayStandAloneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        TapPayStandAloneActivity.dispatchNfcState(activity, state);
    }
}
