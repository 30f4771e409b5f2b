/*
 * Forwards telephony call-state changes to the handler held by a CallQuestPhoneStateListener as
 * empty messages: ringing becomes 0, idle becomes 1 and off-hook becomes 2. Each send re-reads the
 * handler first and skips when it is null, so callbacks that arrive before the handler exists are
 * dropped.
 */
package app.pririra.support;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pririra.service.callquest.CallQuestPhoneStateListener;

public class CallQuestPhoneStateListener2 extends PhoneStateListener {
    public final CallQuestPhoneStateListener listener;

    public CallQuestPhoneStateListener2(CallQuestPhoneStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // Non-idle states are handled here, and any state other than ringing or off-hook returns
        // without sending anything.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {

                if (CallQuestPhoneStateListener.getHandler(this.listener) == null) {
                    return;
                }
                CallQuestPhoneStateListener.getHandler(this.listener).sendEmptyMessage(0);
                return;
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK && CallQuestPhoneStateListener.getHandler(this.listener) != null) {
                CallQuestPhoneStateListener.getHandler(this.listener).sendEmptyMessage(2);
                return;
            } else {
                return;
            }
        }

        // Only the idle state reaches this point, and it is reported as message 1.
        if (CallQuestPhoneStateListener.getHandler(this.listener) == null) {
            return;
        }
        CallQuestPhoneStateListener.getHandler(this.listener).sendEmptyMessage(1);
    }
}
