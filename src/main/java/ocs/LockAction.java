package ocs;

import android.content.Context;

/** What the user (or the timeout) did on a lock screen. */
public class LockAction {
    private final Context context;
    private String id;
    private String action;

    public LockAction(Context context) {
        this.context = context;
    }

    public Context getContext() { return context; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
}
