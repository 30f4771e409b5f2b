/*
 * On a matching broadcast action, reads the current call state from the listener's
 * TelephonyManager and forwards it as an empty message to the listener's Handler. The listener
 * then reacts on the handler's thread.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.CallQuestPhoneStateListener;

public class PhoneStateReceiver extends BroadcastReceiver {
    public final CallQuestPhoneStateListener listener;

    public PhoneStateReceiver(CallQuestPhoneStateListener callQuestPhoneStateListener) {
        this.listener = callQuestPhoneStateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the decoded constant rather than on the action keeps a null action
        // from throwing.
        if (StringDecoder.decode("").equals(intent.getAction())) {
            int callState = CallQuestPhoneStateListener.getTelephonyManager(this.listener).getCallState();
            // Idle and ringing are reported to the handler with swapped message codes
            if (callState != 0) {
                // For example, ringing (1) sends code 0 and idle (0) sends code 1, while offhook
                // (2) keeps code 2. Any other state value sends no message.
                if (callState == 1) {
                    CallQuestPhoneStateListener.getHandler(this.listener).sendEmptyMessage(0);
                } else if (callState == 2) {
                    CallQuestPhoneStateListener.getHandler(this.listener).sendEmptyMessage(2);
                }
            } else {
                CallQuestPhoneStateListener.getHandler(this.listener).sendEmptyMessage(1);
            }
        }
    }
}
