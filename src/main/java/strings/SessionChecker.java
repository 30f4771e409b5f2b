package strings;

/** Hidden-string lookup (the question dialog): gives back what it is given. */
public final class SessionChecker {
    private SessionChecker() {
    }

    public static String decodeString(Object value) {
        return String.valueOf(value);
    }
}
