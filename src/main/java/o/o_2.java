package o;

/** Hidden-string lookup of the live screen: gives back what it is given. */
public final class o_2 {
    private o_2() {
    }

    public static String iIiIiiiIiIi(String str) {
        return str;
    }
}
