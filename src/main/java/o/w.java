package o;

/** Hidden-string lookup of the video view binding: gives back what it is given. */
public final class w {
    private w() {
    }

    public static String iIiIiiiIiIi(String str) {
        return str;
    }
}
