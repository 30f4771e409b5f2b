package ocs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.launcher.fcc.FCCLockService;

/** Takes the command to end the lock service. */
public class CommandReceiver extends BroadcastReceiver {
    private final FCCLockService service;

    public CommandReceiver(FCCLockService service, Object tag) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FCCLockService.releaseReceivers(service);
        service.stopSelf();
    }
}
