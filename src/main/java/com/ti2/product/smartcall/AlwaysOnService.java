/*
 * Keeps the app's process alive: the service reschedules its own restart through an alarm whenever
 * it is destroyed, and clears that alarm once it is running again.
 */
package com.ti2.product.smartcall;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class AlwaysOnService extends Service {

	public static final String LOG_TAG = AlwaysOnService.class.getSimpleName();

	public static final int RESTART_DELAYED = 10000;

	private AlwaysOnUtil mAlwaysOn = null;

	@Override
	public void onCreate() {
		Log.i(LOG_TAG, "onCreate()");
		// getClass() makes the alarm target this service, and cancelling first stops a restart
		// scheduled by an earlier onDestroy from firing while the service is already up.
		this.mAlwaysOn = new AlwaysOnUtil(this, this.getClass());
		this.mAlwaysOn.cancelAlarm();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.i(LOG_TAG, "onDestroy()");
		if (null != this.mAlwaysOn) {
			this.mAlwaysOn.setAlarm(RESTART_DELAYED);
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after the process is killed.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
