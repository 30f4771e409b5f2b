package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.pririra.service.visualars.textview.TVSocketInterface;
import com.pririra.util.PririRaLog;

/**
 * TextView 서비스 실행 중 전화 상태 정보를 수신하는 브로드캐스트 수신자입니다.
 * <p>
 * 통화가 없을(IDLE) 때와 전화 수신(RINGING) 시 서비스에 각각 알리고,
 * 통화 중(OFFHOOK)에는 로그만 남깁니다.
 * </p>
 */
public class TVCallStateReceiver extends BroadcastReceiver {

    public final TVSocketInterface socketInterface;

    public TVCallStateReceiver(final TVSocketInterface socketInterface) {
        this.socketInterface = socketInterface;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        if (StringDecoder.decode("").equals(action)) {
            TelephonyManager manager = TVSocketInterface.getTelephonyManager(this.socketInterface);
            int state = manager.getCallState();

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // 통화 대기 = 전화 끊음
                    PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    TVSocketInterface.stopSessionStatic(this.socketInterface);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // 전화 수신 중
                    PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    TVSocketInterface.triggerFinish(this.socketInterface);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 전화 통화 중
                    PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
            }
        }
    }
}
