package com.pririra.launcher;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.util.CheckValidUtil;
import com.pririra.util.StringUtil;

import java.util.UUID;

import app.pririra.support.LauncherRegistrationHandler;
import app.pririra.support.PushTokenHolder;

/**
 * Prepares the launcher: downloads the service configuration (unless the cached one is still
 * valid), fetches the push token, and hands both to LauncherRegistrationHandler, which registers.
 */
public class LauncherPririRaPreparation {

    private final Context context;
    private final LauncherListener callback;
    private final LauncherRegistrationHandler handler;

    /** callback: given when only the push token of an existing registration is renewed. */
    public LauncherPririRaPreparation(Context context, LauncherListener callback) {
        this.context = context;
        this.callback = callback;
        this.handler = new LauncherRegistrationHandler(this, Looper.getMainLooper());
    }

    public static Context getContext(LauncherPririRaPreparation preparation) {
        return preparation.context;
    }

    /** The launcher id of this install: the stored one, else a new one. */
    public static String getLauncherId(LauncherPririRaPreparation preparation) {
        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(preparation.context);
        String id = localData.getLauncherID();
        return StringUtil.isEmpty(id) ? UUID.randomUUID().toString() : id;
    }

    /** Stores the renewed token and acknowledges it to the server. */
    public static void updatePushToken(LauncherPririRaPreparation preparation, String launcherId, String token) {
        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(preparation.context);
        localData.setLauncherID(launcherId);
        localData.setPNSToken(token);
        localData.saveData();
        LauncherNetworkInterface network = LauncherNetworkInterface.getInstance();
        network.initialize(preparation.context, LauncherServiceType.ACK);
        network.execute();
        if (preparation.callback != null) {
            preparation.callback.recvLauncherResult(0, token);
        }
    }

    /** Downloads the configuration from configUrl (or reuses a valid cache), then registers. */
    public void start(String configUrl) {
        if (!CheckValidUtil.getInstance().isCacheExpired(context)) {
            handler.sendEmptyMessage(3000);
            return;
        }
        new LauncherConfigDownload(context, configUrl, handler, false).start();
    }

    public void startPushTokenDownload() {
        PushTokenHolder.getPushTokenThread().request(context, handler, callback);
    }

    /** Registers under a token that is already known. */
    public void registerToken(String token) {
        Message msg = handler.obtainMessage(callback == null ? 2000 : 1000, token);
        handler.sendMessage(msg);
    }
}
