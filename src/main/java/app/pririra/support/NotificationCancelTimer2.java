/*
 * A countdown timer that, when it runs out, cancels the notification with ID 4000 through the
 * supplied manager; ticks do nothing.
 */
package app.pririra.support;

import android.app.NotificationManager;
import android.os.CountDownTimer;

import com.pririra.util.PririRaLog;

public class NotificationCancelTimer2 extends CountDownTimer {
    public final NotificationManager notificationManager;

    public NotificationCancelTimer2(long millisInFuture, long countDownInterval, NotificationManager notificationManager) {
        super(millisInFuture, countDownInterval);
        this.notificationManager = notificationManager;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        // Any exception from logging or cancelling is logged instead of escaping the timer
        // callback.
        try {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            notificationManager.cancel(4000);
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }
}
