package kr.co.cyviro.insight.lib.util;

import android.content.Context;
import android.util.Log;

/** Reports the insight SDK's errors to the log. */
public class ErrorReporter {
    public static void report(Exception e) {
        Log.e("[cyviro]", "error", e);
    }

    public static void reportMessage(String message) {
        Log.e("[cyviro]", "error: " + message);
    }

    public static void reportWithContext(Exception e, Context context) {
        Log.e("[cyviro]", "error in " + (context == null ? "no context" : context.getPackageName()), e);
    }
}
