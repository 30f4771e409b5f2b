package com.ixvotor;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** The push permission request that an in-app message can ask for. */
public class PushConfig {
    /**
     * Subscribes, asking for the notification permission where the OS needs it. When notifications
     * are switched off for the app and fallbackToSettings is set, the app's notification settings open.
     */
    public static void requestPermission(Activity activity, boolean fallbackToSettings, c.l callback) {
        if (fallbackToSettings && !NotificationManagerCompat.from(activity).areNotificationsEnabled()
                && !activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)
                && c.prefs(activity).getBoolean(KEY_ASKED, false)) {
            activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
            c.answer(callback, false);
            return;
        }
        c.prefs(activity).edit().putBoolean(KEY_ASKED, true).apply();
        c.t(activity, true, callback);
    }

    static final String KEY_ASKED = "permission_asked";
}
