package com.pririra.launcher;

import android.content.Context;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pririra.util.PririRaLog;

import app.pririra.support.PushTokenCompleteListener;

/** Fetches the push token; PushTokenCompleteListener hands it to the registration handler. */
public class PushTokenThread {

    private Context context;
    private Handler handler;
    private LauncherListener callback;

    public static Context getContext(PushTokenThread thread) {
        return thread.context;
    }

    public static Handler getHandler(PushTokenThread thread) {
        return thread.handler;
    }

    public static LauncherListener getCallback(PushTokenThread thread) {
        return thread.callback;
    }

    public void request(Context context, Handler handler, LauncherListener callback) {
        this.context = context;
        this.handler = handler;
        this.callback = callback;
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new PushTokenCompleteListener(this));
        } catch (IllegalStateException e) {
            // no Firebase app in this process: no token, so no registration
            PririRaLog.logException(e);
            LauncherPririRa.getInstance().sendResult(-218, "push token unavailable");
        }
    }
}
