// Stand-in for the TedPermission library (not served by any registry): the result of a coroutine permission check.
package com.gun0912.tedpermission;

import java.util.List;

public class TedPermissionResult {
    private final List<String> deniedPermissions;

    public TedPermissionResult(List<String> deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    /** True when no permission was denied. */
    public boolean b() {
        return deniedPermissions == null || deniedPermissions.isEmpty();
    }

    public List<String> getDeniedPermissions() {
        return deniedPermissions;
    }
}
