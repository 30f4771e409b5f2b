package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** When NFC is switched on while a tap request waits, the TapPay screen tells its page again. */
public class NfcStateReceiver extends BroadcastReceiver {
    public final TapPayStandAloneActivity activity;

    public NfcStateReceiver(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
        String pending = TapPayStandAloneActivity.getPendingData(activity);
        if (state == NfcAdapter.STATE_ON && pending != null) {
            activity.handleTapRequest(pending, false);
        }
    }
}
