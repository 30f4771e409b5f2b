/*
 * Holds fixed string values: a platform name, plus keys or default names for the notification
 * icon, channel, accent color, launch-url dismissal and notification id.
 */
package unnamed;

public final class Constants {
    /**
     * These are compile-time constants, so code that reads them must be recompiled after a value
     * changes.
     */
    @NotNullByDefault
    public static final String PLATFORM = "android";

    @NotNullByDefault
    public static final String DEFAULT_NOTIFICATION_ICON = "ic_stat_ixvotor_default";

    @NotNullByDefault
    public static final String DEFAULT_CHANNEL_ID = "ixvotor_default_channel_id";

    @NotNullByDefault
    public static final String DEFAULT_CHANNEL_NAME = "ixvotor_default_channel_name";

    @NotNullByDefault
    public static final String NOTIFICATION_ACCENT_COLOR = "ixvotor_notification_accent_color";

    @NotNullByDefault
    public static final String DISMISS_LAUNCH_URL = "ixvotor_dismiss_launch_url";

    @NotNullByDefault
    public static final String DISMISS_FOREGROUND_NOTIFICATION =
            "ixvotor_dismiss_foreground_notification";
    @NotNullByDefault
    public static final String NOTIFICATION_CHANNEL_ID = "ixvotor_notification_channel_id";

    @NotNullByDefault
    public static final String NOTIFICATION_ID = "ixvotor_notification_id";

    /**
     * Shared instance for callers that reach the constants through an object rather than through
     * the class.
     */
    @NotNullByDefault
    public static final Constants INSTANCE = new Constants();
}
