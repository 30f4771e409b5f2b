/*
 * Reacts to a broadcast whose action matches a decoded string by reading the current call state
 * from the socket interface's TelephonyManager. An idle line stops the socket interface, a ringing
 * call cancels it with feedback, and off-hook only logs.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.pririra.service.visualars.webview.WVSocketInterface;
import com.pririra.util.PririRaLog;

/**
 * 핸드폰의 전화상태 변화에 따라 WVSocketInterface를 처리하는 리시버
 */
public class CallStateReceiver extends BroadcastReceiver {

    public final WVSocketInterface socketInterface;//전화 관련, 각종 SocketInterface 필드 접근/갱신용

    public CallStateReceiver(WVSocketInterface socketInterface) {
        this.socketInterface = socketInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the decoded constant, not on action, keeps an intent without an action
        // from throwing.
        if (StringDecoder.decode("").equals(action)) {
            // The state is queried from TelephonyManager when the broadcast arrives, not taken
            // from the intent's extras.
            int state = WVSocketInterface.getTelephonyManager(socketInterface).getCallState();

            if (state == TelephonyManager.CALL_STATE_IDLE) {//통화 종료/해제
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                WVSocketInterface.stop(socketInterface);
            } else if (state == TelephonyManager.CALL_STATE_RINGING) {//수신 전화
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                WVSocketInterface.cancelWithFeedback(socketInterface);
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }
}
