package common;

import com.obnevan.common.lib.Log;

/** Log lines of the deep-link loader, through the app's Log. */
public final class Logger {
    private Logger() {
    }

    public static void d(String msg) {
        Log.d(msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, t);
    }
}
