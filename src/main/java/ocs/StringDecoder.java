package ocs;

/** Holder of the SDK's hidden texts: they stay encoded here, so decode returns what it is given. */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
