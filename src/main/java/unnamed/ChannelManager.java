package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification channel that push notifications use when their data names none.
 */
public final class ChannelManager {

    /**
     * The default channel's id; from Android 8 on, the channel is created first if it is missing,
     * named after the app.
     */
    public static String getDefaultChannelId(Context context) {
        String channelId = Constants.DEFAULT_CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
                manager.createNotificationChannel(
                        new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH));
            }
        }
        return channelId;
    }
}
