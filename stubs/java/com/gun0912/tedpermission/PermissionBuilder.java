// Stand-in for the TedPermission library (not served by any registry): collects the permissions and the
// listener, answers at once when all are granted, else asks through TedPermissionActivity's real
// Activity.requestPermissions. Short method names are the ones the app's code calls.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class PermissionBuilder<T extends PermissionBuilder> {
    static Context appContext;

    protected Context context;
    PermissionListener listener;
    String[] permissions = new String[0];
    CharSequence deniedMessage;

    protected PermissionBuilder() {
    }

    protected PermissionBuilder(Context context) {
        this.context = context;
    }

    public T setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return (T) this;
    }

    public T l(PermissionListener listener) {
        return setPermissionListener(listener);
    }

    public T setPermissions(String... permissions) {
        this.permissions = permissions;
        return (T) this;
    }

    /** Adds permissions to the ones already set. */
    public T m(String... more) {
        List<String> all = new ArrayList<>(Arrays.asList(permissions));
        all.addAll(Arrays.asList(more));
        permissions = all.toArray(new String[0]);
        return (T) this;
    }

    public T setDeniedMessage(CharSequence message) {
        this.deniedMessage = message;
        return (T) this;
    }

    public T f(CharSequence message) {
        return setDeniedMessage(message);
    }

    public T e(int stringRes) {
        return setDeniedMessage(context().getString(stringRes));
    }

    /** Checks the permissions and answers the listener (the callers' check()). */
    protected void a() {
        if (listener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }
        if (permissions.length == 0) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }
        Context ctx = context();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ctx.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        TedPermissionActivity.pending = this;
        Intent intent = new Intent(ctx, TedPermissionActivity.class)
                .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ctx.startActivity(intent);
    }

    Context context() {
        return context != null ? context : appContext;
    }
}
