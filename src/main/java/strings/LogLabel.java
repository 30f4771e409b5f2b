package strings;

/** String hider: the strings stay hidden, so decoding returns what it is given. */
public final class LogLabel {
    private LogLabel() {
    }

    public static String decodeString(String s) {
        return s;
    }
}
