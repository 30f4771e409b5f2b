package com.obnevan.common.lib;

/** Small helpers. */
public class Utils {

    public static void mLogE(String msg) {
        Log.e(msg);
    }
}
