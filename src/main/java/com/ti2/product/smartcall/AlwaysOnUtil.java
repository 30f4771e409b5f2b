/*
 * Schedules and cancels a one-shot alarm that starts a given service with the RESTART action, and
 * can install a process-wide crash handler that schedules that alarm before killing the process.
 * The alarm PendingIntent is rebuilt the same way on each call, so cancelAlarm matches one set by
 * setAlarm even from another AlwaysOnUtil instance.
 */
package com.ti2.product.smartcall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Always On Service Utility
 */
public class AlwaysOnUtil {

	public static final String LOG_TAG = AlwaysOnUtil.class.getSimpleName();

	public static final int RESTART_DELAYED = 10000;

	private Context mContext = null;
	private Class<?> mService = null;
	private AlarmManager mAM = null;

	public AlwaysOnUtil(Context context, Class<?> service) {
		this.mContext = context;
		this.mService = service;
		this.mAM = (AlarmManager) this.mContext.getSystemService(Context.ALARM_SERVICE);
	}

	public void setAlarm(long delay) {
		Log.e(LOG_TAG, "setAlarm(" + delay + ")");

		// RTC uses wall-clock time and does not wake the device, so a delay of 10000 fires about
		// ten seconds from now, or later if the device is asleep.
		this.mAM.set(AlarmManager.RTC, System.currentTimeMillis() + delay, this.getAlarmOperation());

	}

	public void cancelAlarm() {
		Log.e(LOG_TAG, "cancelAlarm()");

		this.mAM.cancel(this.getAlarmOperation());
	}

	private PendingIntent getAlarmOperation() {
        Intent intent = new Intent(this.mContext, this.mService);
        intent.setAction(CallMonitor.Action.RESTART);
        return PendingIntent.getService(this.mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);
	}

	public interface AlwaysOnExceptionHandler {

	    public void uncaughtException(Thread th, Throwable ex);

	}

	/**
	 * alarm is the restart delay in ms; this replaces any existing default handler, and the
	 * optional handler runs before the process is killed, so it must finish its work
	 * synchronously.
	 */
	public void setAlwaysOnExceptionHandler(final long alarm, final AlwaysOnExceptionHandler handler) {

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread th, Throwable ex) {
                Log.e(LOG_TAG, "uncaughtException");
                ex.printStackTrace();

                // Schedule a restart before the process is killed
                new AlwaysOnUtil(mContext, mService).setAlarm(alarm);

                if (null != handler) {
                    handler.uncaughtException(th, ex);
                }

                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);

                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(th, ex);
            }

        });
    }

}
