package com.drataro.sdk.push.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.drataro.sdk.common.util.CLog;

/**
 * The PMS private push connection (MQTT) is a server that commands devices and can't be had here:
 * a plain stand-in service that the SDK can start and stop, which connects nowhere. Pushes reach
 * the app through FCM and PushReceiver.
 */
public class MQTTService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CLog.i("MQTTService:" + (intent == null ? null : intent.getAction()) + " (no private push server)");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
