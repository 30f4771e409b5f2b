package com.pririra.launcher;

import android.content.Context;

import com.pririra.util.CheckValidUtil;
import com.pririra.util.PririRaLog;

/**
 * Runs after the configuration is in place: when the app may use the service (overlay,
 * permissions, SIM, agreement), it fetches the push token, which leads to the registration.
 */
public class LauncherPririRaCore extends Thread {

    private final Context context;

    public LauncherPririRaCore(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (!CheckValidUtil.getInstance().isValidApp(context)) {
            PririRaLog.info("LauncherPririRaCore", "service not usable on this device");
            LauncherPririRa.getInstance().sendResult(-241, "service not usable on this device");
            return;
        }
        new LauncherPririRaPreparation(context, null).startPushTokenDownload();
    }
}
