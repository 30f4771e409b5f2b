package com.pririra.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pririra.service.PririRaServiceStart;
import com.pririra.util.PririRaLog;
import com.pririra.util.PririraDebugListener;

/**
 * The SDK's state for the process: its context, the app's result listener, the server and app id
 * that initPririraSDK was given, and whether the launcher is registered with the server.
 */
public class LauncherPririRa {

    private static final LauncherPririRa instance = new LauncherPririRa();

    private Context context;
    private LauncherListener listener;
    private LauncherServiceListener serviceListener;
    private PririraDebugListener debugListener;
    private String appId;
    private String serverUrl;
    private boolean registered;

    public static LauncherPririRa getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContext() {
        return context;
    }

    public void setListener(LauncherListener listener) {
        this.listener = listener;
    }

    public LauncherServiceListener getServiceListener() {
        return serviceListener;
    }

    public void setServiceListener(LauncherServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    public PririraDebugListener getDebugListener() {
        return debugListener;
    }

    public void setDebugListener(PririraDebugListener debugListener) {
        this.debugListener = debugListener;
    }

    public void setServer(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setLauncherRegistration(boolean registered) {
        this.registered = registered;
    }

    public boolean isLauncherRegistration() {
        return registered;
    }

    /** Hands a result to the app's listener on the main thread. */
    public void sendResult(final int code, final String message) {
        PririRaLog.info("LauncherPririRa", "result " + code + " " + message);
        final LauncherListener l = listener;
        if (l == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            l.recvLauncherResult(code, message);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> l.recvLauncherResult(code, message));
        }
    }

    /** Starts the service that a push names (info push, text or web view ARS). */
    public boolean startService(Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        PririRaServiceStart start = PririRaServiceStart.getInstance();
        start.setIntentAndContext(intent, context);
        return start.dispatchIntent();
    }
}
