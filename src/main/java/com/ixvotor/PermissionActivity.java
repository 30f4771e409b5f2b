package com.ixvotor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Asks for the notification permission for a subscribe call, then subscribes when granted. */
public class PermissionActivity extends Activity {
    static c.l pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        c.l callback = pending;
        pending = null;
        if (granted) {
            c.setSubscribed(this, true);
        }
        c.answer(callback, granted);
        finish();
    }
}
