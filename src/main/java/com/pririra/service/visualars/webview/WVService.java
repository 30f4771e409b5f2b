package com.pririra.service.visualars.webview;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;


import app.pririra.support.WVServiceStopListener;

/** The foreground service of the visual ARS web view: shows the page the push names during a call. */
public class WVService extends Service {

    public static final String CHANNEL_ID = "pririra_wv";

    private WVClientManager clientManager;

    public static WVClientManager getClientManager(WVService service) {
        return service.clientManager;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "ARS", NotificationManager.IMPORTANCE_LOW));
            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentText("");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(3000, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                startForeground(3000, builder.build());
            }
        }
        clientManager = WVClientManager.getInstance();
        clientManager.start(getApplicationContext(), new WVPayloadParser(intent).getPayloadData(), new WVServiceStopListener(this));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (clientManager != null) {
            clientManager.initClient();
        }
        super.onDestroy();
    }
}
