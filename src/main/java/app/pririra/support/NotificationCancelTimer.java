/*
 * Countdown that does nothing on each tick. When it finishes it cancels one notification: id 6000
 * if the VDLService_10 is in alternate mode, 1000 otherwise.
 */
package app.pririra.support;

import android.app.NotificationManager;
import android.os.CountDownTimer;

import com.pririra.service.callquest.visualLink.VDLService_10;
import com.pririra.util.PririRaLog;

//타이머가 끝나면 알림메세지를 제거한다
public class NotificationCancelTimer extends CountDownTimer {

    public final VDLService_10 service;//각종 VDLService_10 클래스 접근용
    public final NotificationManager notificationManager;//알림메세지 관련 접근용

    public NotificationCancelTimer(VDLService_10 service, long millisInFuture, long countDownInterval, NotificationManager manager) {
        super(millisInFuture, countDownInterval);
        this.service = service;
        this.notificationManager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        try {
            if (VDLService_10.isAlternateMode(service)) {
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                // NotificationManager.cancel(int) only removes a notification posted with this
                // same id and no tag.
                notificationManager.cancel(6000);
            } else {
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                notificationManager.cancel(1000);
            }
        } catch (Exception e) {
            // Any exception, including one from the mode check, is logged so that onFinish does
            // not throw.
            PririRaLog.logException(e);
        }
    }

}
