/*
 * A Runnable that, when run, logs a debug line and initialises the LauncherPririRa singleton with
 * the stored context. It then passes the stored intent to that singleton's startService.
 */
package app.pririra.support;

import android.content.Context;
import android.content.Intent;

import com.pririra.launcher.FCCIntentService;
import com.pririra.launcher.LauncherPririRa;
import com.pririra.util.PririRaLog;

public class ServiceStarter implements Runnable {
    public final FCCIntentService service;
    public final Context context;
    public final Intent intent;

    public ServiceStarter(FCCIntentService service, Context context, Intent intent) {
        this.service = service;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        String tag = StringDecoder.decode("");
        PririRaLog.debug(tag, StringDecoder.decode(""));
        // init must come before startService so that the launcher has its context before it
        // handles the intent.
        LauncherPririRa.getInstance().init(this.context);
        LauncherPririRa.getInstance().startService(this.intent);
    }
}
