package unnamed;

/**
 * Fallbacks for values that may be missing.
 */
public final class ValueUtil {

    /** The value itself, or defaultValue when it is null. */
    public static String orDefault(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }
}
