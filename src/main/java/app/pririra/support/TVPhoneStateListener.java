/*
 * Phone-state listener that maps the three TelephonyManager call states onto the
 * TVSocketInterface, each after a debug line. Idle triggers finish, off-hook marks a pending state
 * and ringing runs the ringing handler.
 */
package app.pririra.support;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pririra.service.visualars.textview.TVSocketInterface;
import com.pririra.util.PririRaLog;

public class TVPhoneStateListener extends PhoneStateListener {
    public final TVSocketInterface socketInterface;

    public TVPhoneStateListener(TVSocketInterface socketInterface) {
        this.socketInterface = socketInterface;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Any state other than these three leaves the switch without calling the interface. The
        // incoming number is not passed on.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                TVSocketInterface.triggerFinish(socketInterface);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                TVSocketInterface.markPendingStatic(socketInterface);
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                TVSocketInterface.handleRinging(socketInterface);
                break;
        }

    }
}
