package com.obnevan.common.network.vo;

/** String hider: the strings stay hidden, so decoding returns what it is given. */
public final class ResponseStrings {
    private ResponseStrings() {
    }

    public static String decodeString(String s) {
        return s;
    }
}
