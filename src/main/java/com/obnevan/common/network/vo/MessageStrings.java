package com.obnevan.common.network.vo;

/** Hidden-string lookup of the first commit; its decoder is not part of it, so a value comes back as given. */
public class MessageStrings {

    public static String decodeString(Object value) {
        return value == null ? null : value.toString();
    }

    public static String decode(Object value) {
        return decodeString(value);
    }
}
