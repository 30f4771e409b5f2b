/*
 * Forwards CountDownTimer ticks and completion to the callback held by an IndexCountdownTimer, and
 * marks that timer paused just before its finish callback runs.
 */
package app.pririra.support;

import android.os.CountDownTimer;

import com.pririra.util.IndexCountdownTimer;

public class IndexCountdownAdapter extends CountDownTimer {

    public final IndexCountdownTimer timer;//콜백,상태등 관리용

    /**
     * cntSec goes straight to CountDownTimer as the total duration, which that class reads in
     * milliseconds.
     */
    public IndexCountdownAdapter(IndexCountdownTimer timer, long cntSec, long CntInterval) {
        super(cntSec, CntInterval);
        this.timer = timer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timer.callback.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        IndexCountdownTimer.setPausedState(timer, true);
        timer.callback.onFinish();
    }

}
