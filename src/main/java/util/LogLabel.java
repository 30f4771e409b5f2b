package util;

/** Hidden-string lookup for log labels (NotificationEventReceiver): gives back what it is given. */
public final class LogLabel {
    private LogLabel() {
    }

    public static String decode(String str) {
        return str;
    }
}
