/*
 * Builds and posts a system notification from the held Notification object, then reports it
 * through one of two calls chosen by a debug flag. showNotification reads settings on the caller's
 * thread, then on a new thread builds the click intent, optionally downloads an image, assembles
 * title, icon, color and style, and posts the result. Failures are logged, not thrown: image or
 * color failures only drop that feature, while others end the run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.ixvotor.Notification;
import com.ixvotor.NotificationClickedActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class NotificationHelper {

    public Context context;
    public Notification notification;
    
    public NotificationHelper(Context context, Notification notification) {
        this.context = context;
        this.notification = notification;
    }

    public void showNotification() {
        try {
            final Notification ixvoTorNotification = this.getNotification();
            // Read before the thread starts and captured as final locals, so the final report uses
            // the settings as they were when showNotification was called.
            final String appKey = SettingsUtil.getAppKey(context,false);
            final String deviceId = SettingsUtil.getDeviceId(context,false);
            final String sdkToken = SettingsUtil.getSdkToken(context,true);
            final boolean isDebug = AccentColorReader.isDebug(context);


            // The download and posting run on a new thread, so showNotification returns at once
            // and network I/O stays off the calling thread.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the click
                        // activity, clearing activities above it, instead of stacking a new one.
                        Intent intent = new Intent(context, NotificationClickedActivity.class)
                                .addFlags(
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        IntentExtras.putNotification(intent, notification);

                        // Extras are ignored when Android matches PendingIntents, so a random
                        // request code from 0 to 543253 keeps each notification from reusing an
                        // earlier PendingIntent with its old extras.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                                new Random().nextInt(543254),
                                intent, PendingIntent.FLAG_IMMUTABLE);

                        PackageManager pm = context.getPackageManager();
                        ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                        Bitmap image = null;

                        // A failed fetch is logged and leaves image null, and decodeStream also
                        // returns null for undecodable data; both fall back to the text style
                        // below.
                        if (ixvoTorNotification.f != null) {
                            HttpURLConnection connection = null;
                            try {
                                URL url = new URL(ixvoTorNotification.f);
                                connection = (HttpURLConnection) url.openConnection();
                                connection.setDoInput(true);
                                connection.connect();
                                try (InputStream input = connection.getInputStream()) {
                                    image = BitmapFactory.decodeStream(input);
                                }
                            } catch (Exception e) {
                                LogUtil.logException(e);
                            } finally {
                                if (connection != null) {
                                    connection.disconnect();
                                }
                            }
                        }

                        // The title falls back to the application's label when d is null.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ixvoTorNotification.m(context))
                                .setSmallIcon(getSmallIconResId(context))
                                .setContentText(ixvoTorNotification.b)
                                .setContentTitle(ixvoTorNotification.d != null ? ixvoTorNotification.d : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                        try {
                            // A value Color.parseColor rejects, unlike "#FF6600", throws, is
                            // logged, and the notification is posted without a color.
                            final String rawAccentColor = AccentColorReader.readString(context.getApplicationContext(),"ixvotor_notification_accent_color");
                            if (rawAccentColor != null) {
                                builder = builder.setColor(Color.parseColor(rawAccentColor));
                            }
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }

                        androidx.core.app.NotificationCompat.Style style;
                        if (image != null) {
                            builder = builder.setLargeIcon(image);
                            // A null bigLargeIcon hides the thumbnail while expanded, so the
                            // picture shows alone there.
                            style = new NotificationCompat.BigPictureStyle()
                                    .bigPicture(image)
                                    .bigLargeIcon((Bitmap) null)
                                    .setSummaryText(ixvoTorNotification.b);
                        } else {
                            style = new NotificationCompat.BigTextStyle()
                                    .bigText(ixvoTorNotification.b);
                        }
                        builder = builder.setStyle(style);

                        android.app.Notification notification = builder.build();
                        // The OR keeps any defaults already set and adds sound, vibration and
                        // lights.
                        notification.defaults |= android.app.Notification.DEFAULT_SOUND
                                | android.app.Notification.DEFAULT_VIBRATE
                                | android.app.Notification.DEFAULT_LIGHTS;

                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Posting with the id from l() replaces any shown notification with that
                        // id.
                        mNotificationManager.notify(ixvoTorNotification.l(), notification);

                        // Runs only after notify returns, so any earlier exception skips the
                        // report.
                        if (isDebug) {
                            com.ixvotor.b.c(appKey, deviceId, ixvoTorNotification, sdkToken);
                        } else {
                            com.ixvotor.b.b(appKey, deviceId, ixvoTorNotification, sdkToken);
                        }
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
            }).start();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Icon order: a nonzero c.d, then the app's own "ic_stat_ixvotor_default" drawable
     * (getIdentifier gives 0 if absent), then a system info icon.
     */
    @SuppressLint("DiscouragedApi")
    public final int getSmallIconResId(Context context) {
        try {
            if (com.ixvotor.c.d != 0) {
                return com.ixvotor.c.d;
            }

            // getIdentifier returns 0 when the app's package has no drawable of that name.
            int resId = context.getResources().getIdentifier("ic_stat_ixvotor_default", "drawable", context.getPackageName());

            if (resId != 0) {
                return resId;
            }

        } catch (Exception e) {
            LogUtil.logException(e);
        }

        // Reached when both checks fail or the lookup throws.
        return android.R.drawable.ic_menu_info_details;
    }
}
