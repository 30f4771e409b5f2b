package strings;

/** Hidden-string lookup (the question list): gives back what it is given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeString(String value) {
        return value;
    }
}
