package com.obnevan.common;

/** Hidden-string lookup of the first commit; the decoder is not part of it, so a value comes back as given. */
public class ConstantStrings {

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
