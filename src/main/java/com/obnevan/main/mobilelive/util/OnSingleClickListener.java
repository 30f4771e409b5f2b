/*
 * Click listener that forwards a click to onSingleClick only when more than 600 ms of uptime have
 * passed since the previous click.
 */
package com.obnevan.main.mobilelive.util;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;

    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    public OnSingleClickListener()
    {
        mLastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // Dropped clicks also update the time, so taps arriving every 500 ms pass only the first
        // one.
        mLastClickTime = currentClickTime;

        // 중복 클릭 아닌 경우
        if (elapsedTime > MIN_CLICK_INTERVAL) {
            onSingleClick(v);
        }
    }
}
