// Stand-in for the TedPermission library (not served by any registry): the callback entry point.
package com.gun0912.tedpermission.normal;

import com.gun0912.tedpermission.PermissionBuilder;

public class TedPermission {
    public static Builder create() {
        return new Builder();
    }

    public static Builder a() {
        return create();
    }

    public static class Builder extends PermissionBuilder<Builder> {
        public void check() {
            a();
        }

        public void u() {
            a();
        }
    }
}
