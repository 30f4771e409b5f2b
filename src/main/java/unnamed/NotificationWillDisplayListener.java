package unnamed;

/**
 * Called before a push notification is shown; the listener shows it through the helper.
 */
public interface NotificationWillDisplayListener {
    void onWillDisplay(NotificationHelper event);
}
