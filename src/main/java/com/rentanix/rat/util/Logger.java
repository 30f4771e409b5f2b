package com.rentanix.rat.util;

import android.util.Log;

/** The RAT SDK's log; debug and info lines only while debugEnabled is set. */
public class Logger {
    static final String TAG = "RAT";
    private static final Logger INSTANCE = new Logger();

    public boolean debugEnabled;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void debug(String msg) {
        if (debugEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public void info(String msg) {
        if (debugEnabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
