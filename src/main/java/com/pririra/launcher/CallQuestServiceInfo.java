package com.pririra.launcher;

/** Holder of the call-linked service's hidden texts; the texts stay encoded (see README). */
public class CallQuestServiceInfo {

    public static String decodeString(String encoded) {
        return encoded;
    }
}
