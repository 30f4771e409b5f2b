package com.pririra.service.visualars.textview;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

/** The foreground service of the visual ARS text view: shows the ARS server's texts during a call. */
public class TVService extends Service {

    public static final String CHANNEL_ID = "pririra_tv";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "ARS", NotificationManager.IMPORTANCE_LOW));
            Notification n = new Notification.Builder(this, CHANNEL_ID).setSmallIcon(getApplicationInfo().icon).build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(4000, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                startForeground(4000, n);
            }
        }
        TVPayloadParser parser = new TVPayloadParser(intent);
        parser.parseIntent();
        TVClientManager.getInstance().start(getApplicationContext(), parser.getPayload(), this::stopSelf);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        TVClientManager.getInstance().stop();
        super.onDestroy();
    }
}
