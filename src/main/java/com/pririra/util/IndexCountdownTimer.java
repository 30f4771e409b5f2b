package com.pririra.util;

import android.os.CountDownTimer;
import android.os.SystemClock;

import app.pririra.support.IndexCountdownAdapter;

public class IndexCountdownTimer {
    public CountDownTimer timer = null;
    public boolean paused = false; // 일시정지
    public int tickCount = 0;
    public IndexCountdownTimerCallback callback = null;
    public long millisInFuture = 0; // 현재 타이머의 시간
    public long countDownInterval = 0;
    public long startTime = 0; // 현재 타이머를 시작한 시각

    public IndexCountdownTimer(long millisInFuture, long countDownInterval) {
        createTimer(millisInFuture, countDownInterval);
    }

    // Setter (Create Timer)
    public void createTimer(long millisInFuture, long countDownInterval) {
        this.timer = new IndexCountdownAdapter(this, millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    // Setter (Set paused)
    public static boolean setPausedState(IndexCountdownTimer timer, boolean setState) {
        timer.paused = setState;
        return setState;
    }

    // Setter (Tick Count)
    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }

    // Method (Pause)
    public void pause() {
        if (this.timer == null) {
            return;
        }
        this.timer.cancel();
        if (!this.paused && this.startTime > 0) {
            // 남은 시간으로 타이머를 다시 만들어 resume 에서 이어서 진행한다
            createTimer(Math.max(this.millisInFuture - (SystemClock.elapsedRealtime() - this.startTime), 0), this.countDownInterval);
        }
        this.paused = true;
    }

    // Method (Resume)
    public void resume() {
        if (this.timer == null) {
            return;
        }
        this.startTime = SystemClock.elapsedRealtime();
        this.timer.start();
        this.paused = false;
    }

    // Method (Check Pause State)
    public boolean isPaused() {
        return this.paused;
    }

    // Method (Check Tick)
    public int getTickCount() {
        return this.tickCount;
    }

    // Method (Set  Timer Callback)
    public void setCallback(IndexCountdownTimerCallback callback) {
        this.callback = callback;
    }

    // Interface (Index Countdown Timer)
    public interface IndexCountdownTimerCallback {
        void onTick(long millisUntilFinished);
        void onFinish();
    }
}
