/*
 * Callback with one method, called with a Notification object.
 */
package unnamed;

import com.ixvotor.Notification;

public interface NotificationListener {
    public void onNotification(Notification notification);
}
