package util;

/** Hidden-string lookup of the licence screen: gives back what it is given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String str) {
        return str;
    }
}
