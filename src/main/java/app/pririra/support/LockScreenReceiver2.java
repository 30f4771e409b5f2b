/*
 * Broadcast receiver tied to an IPELockServiceActivity. On a matching decoded action it launches
 * VLView as a new task that is kept out of recents. For any non-null intent it then releases the
 * activity's receivers and finishes the activity.
 */
package app.pririra.support;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPELockServiceActivity;
import com.pririra.service.callquest.visualLink.VLView;
import com.pririra.util.PririRaLog;

public class LockScreenReceiver2 extends BroadcastReceiver {

	public final IPELockServiceActivity activity;

	/**
	 * Reachable only through the public constructor below, which requires an AccessMarker
	 * argument.
	 */
	private LockScreenReceiver2(IPELockServiceActivity activity) {
		this.activity = activity;
	}

	public LockScreenReceiver2(IPELockServiceActivity activity, AccessMarker marker) {
		this(activity);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		if (intent.getAction().equals(StringDecoder.decode(""))) {
			Intent i = new Intent(context, VLView.class);
			i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			try {
				context.startActivity(i);
			} catch (ActivityNotFoundException e) {
				// A missing target activity is only logged; the receiver still goes on to release
				// receivers and finish.
				PririRaLog.logException(e);
			}
		}
		// Runs for every non-null intent, whether or not the action matched, so any broadcast
		// delivered here closes the activity.
		IPELockServiceActivity.releaseReceivers(activity);
		activity.finish();
	}

}
