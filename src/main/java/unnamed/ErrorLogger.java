package unnamed;

import android.util.Log;

/**
 * Writes error reports of the push SDK parts to logcat.
 */
public final class ErrorLogger {

    private static final String TAG = "IxvoTor";

    public static void log(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
