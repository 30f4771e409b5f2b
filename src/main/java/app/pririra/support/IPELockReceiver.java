/*
 * On any non-null intent, unregisters the IPELockServiceActivity's receivers and finishes the
 * activity. If the action matches one decoded action, it also schedules startVisualLink on the
 * main thread 300 ms later.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pririra.service.callquest.infopush.IPELockServiceActivity;

public class IPELockReceiver extends BroadcastReceiver {
    public final IPELockServiceActivity activity;

    public IPELockReceiver(IPELockServiceActivity activity) {
        this.activity = activity;
    }

    private void dismissLock() {
        IPELockServiceActivity.startVisualLink(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        if (intent.getAction().equals(StringDecoder.decode(""))) {
            // The delayed post runs after this method returns, so releaseReceivers and finish
            // below run before startVisualLink.
            new Handler(Looper.getMainLooper()).postDelayed(this::dismissLock, 300);
        }

        IPELockServiceActivity.releaseReceivers(activity);
        activity.finish();
    }
}
