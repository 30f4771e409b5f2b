package ocs;

/** Holder of the SDK's hidden texts: they stay encoded here, so decode and resolve return what they are given. */
public final class StringResolver {

    private StringResolver() {
    }

    public static String decode(String encoded) {
        return encoded;
    }

    public static String resolve(String encoded) {
        return encoded;
    }
}
