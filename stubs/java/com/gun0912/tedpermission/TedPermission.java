// Stand-in for the TedPermission library (not served by any registry): the older entry point, built on a Context.
package com.gun0912.tedpermission;

import android.content.Context;

public class TedPermission extends PermissionBuilder<TedPermission> {
    public TedPermission(Context context) {
        super(context);
    }

    public void check() {
        a();
    }
}
