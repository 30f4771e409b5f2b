package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Factory for framework <code>Notification.Builder</code> instances on a channel.
 */
public final class NotificationBuilderFactory {

    @RequiresApi(Build.VERSION_CODES.O)
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
