package o;

/** Hidden-string lookup of the push settings screen: gives back what it is given. */
public final class l {
    private l() {
    }

    public static String iIiIiiiIiIi(String str) {
        return str;
    }
}
