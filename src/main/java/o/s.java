package o;

/**
 * String hider of the product crop screen: the strings stay hidden, so decoding returns what it
 * is given.
 */
public final class s {
    private s() {
    }

    public static String IiIIIiIiiIi(String str) {
        return str;
    }
}
