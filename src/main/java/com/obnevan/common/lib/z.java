package com.obnevan.common.lib;

/** The first commit's short names for Log: e, d and i. */
public class z {

    public static void iIiiIiIiiiI(Object msg) { Log.e(msg); }
    public static void iIiiIiIiiiI(String tag, Object msg) { Log.e(tag, msg); }
    public static void iIIiiiiIIii(String tag, Object msg) { Log.d(tag, msg); }
    public static void iiiIIiIiiiI(Object msg) { Log.i(msg); }
    public static void iiiIIiIiiiI(String tag, Object msg) { Log.i(tag, msg); }
}
