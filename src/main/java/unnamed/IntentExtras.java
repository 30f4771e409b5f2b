package unnamed;

import android.content.Intent;

import com.ixvotor.Notification;

/**
 * Extras that carry a push notification to the activity that handles its click.
 */
public final class IntentExtras {

    public static final String EXTRA_NOTIFICATION = "ixvotor_notification";

    public static void putNotification(Intent intent, Notification notification) {
        intent.putExtra(EXTRA_NOTIFICATION, notification);
    }

    /** The notification that putNotification stored, or null. */
    public static Notification getNotification(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(EXTRA_NOTIFICATION);
    }
}
