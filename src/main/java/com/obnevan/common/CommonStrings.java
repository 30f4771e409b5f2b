package com.obnevan.common;

/** Hidden-string lookup of the first commit; the decoder is not part of it, so a value comes back as given. */
public class CommonStrings {

    public static String decodeString(Object value) {
        return value == null ? null : value.toString();
    }
}
