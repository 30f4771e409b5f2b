package com.obnevan.common.network.common;

/** Hidden-string lookup of the first commit; the decoder is not part of it, so a value comes back as given. */
public class NetworkStringDecoder {

    public static String decode(String value) {
        return value;
    }
}
