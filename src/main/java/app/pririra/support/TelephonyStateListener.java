package app.pririra.support;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** Hands call-state changes (API 31+ telephony callback) to the TapPay screen. */
public class TelephonyStateListener implements ActivityResultListener {
    public final TapPayStandAloneActivity activity;

    public TelephonyStateListener(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTapPayResult(int state) {
        TapPayStandAloneActivity.dispatchNfcState(activity, state);
    }
}
