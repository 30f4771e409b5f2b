package o;

/**
 * String hider of the product zoom screen: the strings stay hidden, so decoding returns what it
 * is given.
 */
public final class m {
    private m() {
    }

    public static String iIiIiiiIiIi(String s) {
        return s;
    }
}
