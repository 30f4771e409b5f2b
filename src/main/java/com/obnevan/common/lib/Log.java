package com.obnevan.common.lib;

/**
 * The app's log: forwards to android.util.Log under one tag, or under the tag given first.
 * A Throwable given last is logged with its stack trace.
 */
public class Log {

    public static final String TAG = "obnevan";

    public static void d(Object msg) { android.util.Log.d(TAG, String.valueOf(msg)); }
    public static void e(Object msg) { android.util.Log.e(TAG, String.valueOf(msg), msg instanceof Throwable ? (Throwable) msg : null); }
    public static void i(Object msg) { android.util.Log.i(TAG, String.valueOf(msg)); }
    public static void w(Object msg) { android.util.Log.w(TAG, String.valueOf(msg)); }

    public static void d(String tag, Object... msg) { android.util.Log.d(tag, join(msg), last(msg)); }
    public static void e(String tag, Object... msg) { android.util.Log.e(tag, join(msg), last(msg)); }
    public static void i(String tag, Object... msg) { android.util.Log.i(tag, join(msg), last(msg)); }
    public static void w(String tag, Object... msg) { android.util.Log.w(tag, join(msg), last(msg)); }

    private static Throwable last(Object[] msg) {
        return msg.length > 0 && msg[msg.length - 1] instanceof Throwable ? (Throwable) msg[msg.length - 1] : null;
    }

    private static String join(Object[] msg) {
        StringBuilder sb = new StringBuilder();
        for (Object m : msg) {
            if (!(m instanceof Throwable)) sb.append(m);
        }
        return sb.toString();
    }
}
