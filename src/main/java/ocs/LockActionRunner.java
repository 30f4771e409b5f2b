package ocs;

import android.content.Context;
import android.content.Intent;

/** Ends a lock screen: hands its id and action to the screen the push named, if any. */
public class LockActionRunner implements Runnable {
    public static final String EXTRA_LOCK_ID = "lockId";
    public static final String EXTRA_LOCK_ACTION = "lockAction";

    private final Context context;
    private final LockAction action;
    private final Intent target;

    public LockActionRunner(Context context, LockAction action, Intent target) {
        this.context = context;
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        if (target == null) {
            return;
        }
        Intent intent = new Intent(target)
                .putExtra(EXTRA_LOCK_ID, action.getId())
                .putExtra(EXTRA_LOCK_ACTION, action.getAction())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
