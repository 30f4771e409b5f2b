/*
 * Broadcast receiver owned by an IPEServicePopUp. On the expected action, and only on API 26 and
 * up, it starts the VDL service through the pop-up. After that check it unregisters the receiver
 * the pop-up returns and finishes the pop-up.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pririra.service.callquest.infopush.IPEServicePopUp;
import com.pririra.util.PririRaLog;

/**
 * IPEServicePopUp 에서 사용하는 브로드캐스트 리시버입니다.
 */
public class IPEServicePopUpReceiver extends BroadcastReceiver {

    /**
     * The action string is computed once, when the class loads.
     */
    public static final String ACTION_FILTER = StringDecoder.decode("");

    // Receiver를 소유한 액티비티 인스턴스
    public final IPEServicePopUp popUp;

    public IPEServicePopUpReceiver(final IPEServicePopUp popUp) {
        this.popUp = popUp;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // 액션이 일치하고 API 26 이상인 경우에만 실행
        if (action.equals(StringDecoder.decode("")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IPEServicePopUp.runVdlService(this.popUp);
        }

        // 리시버 해제 후 액티비티 종료
        this.popUp.unregisterReceiver(IPEServicePopUp.getPopUpReceiver(this.popUp));
        // Finishing follows the unregistration, so no further broadcasts reach this receiver for
        // the closing pop-up.
        this.popUp.finish();
    }
}
