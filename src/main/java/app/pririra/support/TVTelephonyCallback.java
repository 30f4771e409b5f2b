package app.pririra.support;

import android.os.Build;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.service.visualars.textview.TVSocketInterface;

/** Call-state callback of the text view session (API 31+): the same rules as TVPhoneStateListener. */
@RequiresApi(api = Build.VERSION_CODES.S)
public class TVTelephonyCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final TVSocketInterface socketInterface;

    public TVTelephonyCallback(TVSocketInterface socketInterface) {
        this.socketInterface = socketInterface;
    }

    @Override
    public void onCallStateChanged(int state) {
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            TVSocketInterface.triggerFinish(socketInterface);
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            TVSocketInterface.markPendingStatic(socketInterface);
        } else if (state == TelephonyManager.CALL_STATE_RINGING) {
            TVSocketInterface.handleRinging(socketInterface);
        }
    }
}
