package com.obnevan.common.network.vo;

/** String hider: the strings stay hidden, so decoding returns what it is given. */
public final class ResultStrings {
    private ResultStrings() {
    }

    public static String decodeString(Object s) {
        return String.valueOf(s);
    }
}
