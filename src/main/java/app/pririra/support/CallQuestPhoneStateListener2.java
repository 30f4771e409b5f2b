package app.pririra.support;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pririra.service.callquest.CallQuestPhoneListener;

public class CallQuestPhoneStateListener2 extends PhoneStateListener {
    public final CallQuestPhoneListener listener;

    public CallQuestPhoneStateListener2(CallQuestPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {

                if (CallQuestPhoneListener.getHandler(this.listener) == null) {
                    return;
                }
                CallQuestPhoneListener.getHandler(this.listener).sendEmptyMessage(0);
                return;
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK && CallQuestPhoneListener.getHandler(this.listener) != null) {
                CallQuestPhoneListener.getHandler(this.listener).sendEmptyMessage(2);
                return;
            } else {
                return;
            }
        }

        if (CallQuestPhoneListener.getHandler(this.listener) == null) {
            return;
        }
        CallQuestPhoneListener.getHandler(this.listener).sendEmptyMessage(1);
    }
}
