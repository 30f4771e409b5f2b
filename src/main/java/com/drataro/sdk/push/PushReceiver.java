package com.drataro.sdk.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.drataro.sdk.IPMSConsts;
import com.drataro.sdk.api.request.DeviceCert;
import com.drataro.sdk.bean.PushMsg;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.common.util.StringUtil;
import com.drataro.sdk.db.PMSDB;
import com.drataro.sdk.view.Badge;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The PMS push receiver. A registration stores the push token and registers the device
 * (DeviceCert); a push message (extra "i") is stored in the inbox DB, raises the badge and, unless
 * the notification flag is off, is shown as a notification whose click goes to the receiver named
 * by the manifest meta-data PMS_NOTI_RECEIVER.
 */
public class PushReceiver extends BroadcastReceiver implements IPMSConsts {
    static final String CHANNEL_ID = "pms_push";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_REGISTRATION.equals(action)) {
            String token = intent.getStringExtra(KEY_GCM_TOKEN);
            if (!StringUtil.isEmpty(token)) {
                PMSUtil.setGCMToken(context, token);
                new DeviceCert(context).request(null, null);
            }
            return;
        }
        final PushMsg pushMsg = new PushMsg(intent.getExtras());
        if (StringUtil.isEmpty(pushMsg.msgId)) {
            CLog.i("PushReceiver:not a PMS message");
            return;
        }
        final Context app = context.getApplicationContext();
        PMSDB db = PMSDB.getInstance(app);
        db.insertPushMsg(pushMsg);
        Badge.getInstance(app).updateBadge(String.valueOf(db.updateNewMsgCnt()));
        if (FLAG_N.equals(new Prefs(app).getString(PREF_NOTI_FLAG))) {
            CLog.i("PushReceiver:notification flag off");
            return;
        }
        final Bundle extras = intent.getExtras();
        if (StringUtil.isEmpty(pushMsg.notiImg)) {
            showNotification(app, pushMsg, extras, null);
            return;
        }
        final PendingResult pending = goAsync();
        new Thread(() -> {
            try {
                showNotification(app, pushMsg, extras, loadImage(pushMsg.notiImg));
            } finally {
                pending.finish();
            }
        }).start();
    }

    static Bitmap loadImage(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            CLog.e(e.getMessage());
            return null;
        }
    }

    void showNotification(Context context, PushMsg pushMsg, Bundle extras, Bitmap image) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_HIGH));
        }
        String title = StringUtil.isEmpty(pushMsg.notiTitle)
                ? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString() : pushMsg.notiTitle;
        int icon = PMSUtil.getIconId(context);
        Intent click = new Intent(clickAction(context)).setPackage(context.getPackageName());
        if (extras != null) {
            click.putExtras(extras);
        }
        int id = pushMsg.msgId.hashCode();
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(pushMsg.notiMsg)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setNumber(PMSDB.getInstance(context).selectNewMsgCnt());
        if (image != null) {
            builder.setLargeIcon(image).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushMsg.notiMsg));
        }
        nm.notify(id, builder.build());
    }

    static String clickAction(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String action = ai.metaData == null ? null : ai.metaData.getString("PMS_NOTI_RECEIVER");
            return StringUtil.isEmpty(action) ? RECEIVER_NOTIFICATION : action;
        } catch (Exception e) {
            return RECEIVER_NOTIFICATION;
        }
    }
}
