package unnamed;

/**
 * Null-safe string look-ups.
 */
public final class StringIndexUtil {

    /** Index of the first occurrence of search in text, or -1 when either is null or it is absent. */
    public static int indexOf(String text, String search) {
        if (text == null || search == null) {
            return -1;
        }
        return text.indexOf(search);
    }

    /** True for null and for "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
