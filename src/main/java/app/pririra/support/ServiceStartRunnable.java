/*
 * Runnable that defers a service start: when it runs, it passes the stored intent to the stored
 * LauncherPririRa's startService.
 */
package app.pririra.support;

import android.content.Intent;

import com.pririra.launcher.LauncherPririRa;

public class ServiceStartRunnable implements Runnable {
	public final LauncherPririRa gate;
	public final Intent serviceIntent;

	public ServiceStartRunnable(LauncherPririRa pririRa, Intent intent) {
		this.gate = pririRa;
		this.serviceIntent = intent;
	}

	@Override
	public void run() {
		this.gate.startService(this.serviceIntent);
	}
}
