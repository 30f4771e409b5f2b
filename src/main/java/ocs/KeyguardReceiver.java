package ocs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.launcher.fcc.FCCLockService;

/** Waits until the keyguard unlocks, then shows the pending lock screen and ends the lock service. */
public class KeyguardReceiver extends BroadcastReceiver {
    private final FCCLockService service;

    public KeyguardReceiver(FCCLockService service, Object tag) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FCCLockService.releaseReceivers(service);
        FCCLockService.launchLockUi(service);
        service.stopSelf();
    }
}
