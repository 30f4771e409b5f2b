package o;

/** Hidden-string lookup of the benefit dialog: gives back what it is given. */
public final class z {
    private z() {
    }

    public static String IiiiIiIIIiI(String str) {
        return str;
    }
}
