// Stand-in for the TedPermission library (not served by any registry): the listener that a permission check answers.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
