/*
 * Reacts to a broadcast on behalf of an IPELockServiceActivity. On a matching action it starts the
 * visual link, then in every case releases the activity's receivers and finishes it.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPELockServiceActivity;

public class LockScreenReceiver extends BroadcastReceiver {
    public final IPELockServiceActivity activity;

    private LockScreenReceiver(IPELockServiceActivity ieLockServiceActivity) {
        this.activity = ieLockServiceActivity;
    }

    public LockScreenReceiver(IPELockServiceActivity ieLockServiceActivity, LockReceiverAccessTag accessTag) {
        this(ieLockServiceActivity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            IPELockServiceActivity.startVisualLink(this.activity);
        }
        // This runs for any action that reaches the receiver, so every broadcast it gets ends the
        // activity.
        IPELockServiceActivity.releaseReceivers(this.activity);
        this.activity.finish();
    }
}
