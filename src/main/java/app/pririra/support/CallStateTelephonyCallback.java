/*
 * Reacts to call-state changes from the telephony framework on Android 12 and later and forwards
 * each one to the web-view socket interface it was built with. Idle stops it, ringing cancels it
 * with feedback, and off-hook marks it active.
 */
package app.pririra.support;

import android.annotation.SuppressLint;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.pririra.service.visualars.webview.WVSocketInterface;
import com.pririra.util.PririRaLog;

/**
 * API 31(Android 12) 이상에서 전화 수신 상태를 감지하기 위한 콜백 클래스.
 */
@SuppressLint("NewApi")
public class CallStateTelephonyCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    /**
     * This is set once in the constructor and passed to every static WVSocketInterface helper
     * below.
     */
    public final WVSocketInterface socketInterface;

    public CallStateTelephonyCallback(final WVSocketInterface socketInterface) {
        this.socketInterface = socketInterface;
    }

    @Override
    public void onCallStateChanged(final int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // 통화 없음
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                WVSocketInterface.stop(this.socketInterface);
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // 벨 울림
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                WVSocketInterface.cancelWithFeedback(this.socketInterface);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // 통화 중
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                WVSocketInterface.markActive(this.socketInterface);
                break;
            default:
                // Any state outside the three known constants throws an IllegalStateException with
                // the raw state number appended to the message, instead of being ignored.
                throw new IllegalStateException(StringDecoder.decode("") + state);
        }
    }
}
