/*
 * Keeps one Handler and one Runnable for a screen's lifecycle. OnResume posts the runnable at
 * once. OnStop and OnDestory cancel pending what-0 messages and the runnable, then drop both
 * references, so the setters must be called again before a later OnResume posts anything.
 */
package com.obnevan.main.DynamicPage.util;

import android.os.Handler;

public class CommonHandlerManager {

	private Handler mHandler = null;
	private Runnable mRunnable = null;

	public void setHander(Handler handler) {
		this.mHandler = handler;
	}
	public void setRunnable(Runnable runnable) {
		this.mRunnable = runnable;
	}

	public void OnResume() {
		if (mHandler != null && mRunnable != null) {
			mHandler.post(mRunnable);
		}
	}
	/**
	 * Each removal has its own try, so a failure in the first still lets the second run and the
	 * fields be cleared.
	 */
	public void OnDestory() {
		try {
			if (mHandler != null) {
				mHandler.removeMessages(0);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (mHandler != null && mRunnable != null) {
				mHandler.removeCallbacks(mRunnable);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		mHandler = null;
		mRunnable = null;
	}

	public void OnStop() {
		try {
			if (mHandler != null) {
				mHandler.removeMessages(0);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (mHandler != null && mRunnable != null) {
				mHandler.removeCallbacks(mRunnable);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		mHandler = null;
		mRunnable = null;
	}
}
