package com.pririra.service.callquest.visualLink;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Opened when the lock screen is dismissed while a visual link waits: comes over the keyguard so
 * the visual link overlay can be seen, and closes with it.
 */
public class VLView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        if (VDLService.getShownView() == null) {
            finish();
        }
    }
}
