package unnamed;

import android.util.Log;

/**
 * Logcat logger with one fixed tag.
 */
public final class LG {

    private static final String TAG = "LG";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
