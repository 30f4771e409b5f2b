package com.tms.sdk.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.tms.sdk.bean.PushMsg;

/**
 * Keeps a rich push of category "S" on screen as a foreground notification (its title and text,
 * under the fixed notificationId of the category) until the push is clicked or cleared.
 */
public class NotificationSlideService extends Service {
    static final String CHANNEL_ID = "tms_rich_push";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        PushMsg pushMsg = new PushMsg(extras);
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(pushMsg.notiTitle)
                .setContentText(pushMsg.notiMsg)
                .build();
        int id = extras.getInt("notificationId", pushMsg.getNotificationId());
        startForeground(id, notification);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
