package com.obnevan.tracker;

/** String hider: the strings stay hidden, so decoding returns what it is given. */
public final class TrackerStrings {
    private TrackerStrings() {
    }

    public static String decodeString(String s) {
        return s;
    }
}
