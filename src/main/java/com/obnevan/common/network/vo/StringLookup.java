package com.obnevan.common.network.vo;

/** Hidden-string lookup of the first commit; the decoder is not part of it, so a value comes back as given. */
public class StringLookup {

    public static String decode(Object value) {
        return (String) value;
    }
}
