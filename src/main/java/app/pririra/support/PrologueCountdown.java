/*
 * Hides the IPPrologueView when the countdown ends; ticks do nothing, so the interval only sets
 * how often an empty callback runs.
 */
package app.pririra.support;

import android.os.CountDownTimer;

import com.pririra.service.callquest.infopush.IPPrologueView;

public class PrologueCountdown extends CountDownTimer {

    public final IPPrologueView view;//UI컨텍스트 액세스용

    public PrologueCountdown(IPPrologueView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onFinish() {
        view.hide();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
