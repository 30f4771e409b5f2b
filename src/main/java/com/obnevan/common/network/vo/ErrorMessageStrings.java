package com.obnevan.common.network.vo;

/** String hider: the strings stay hidden, so decoding returns what it is given. */
public final class ErrorMessageStrings {
    private ErrorMessageStrings() {
    }

    public static String decodeString(Object s) {
        return String.valueOf(s);
    }

    public static String decode(Object s) {
        return String.valueOf(s);
    }
}
