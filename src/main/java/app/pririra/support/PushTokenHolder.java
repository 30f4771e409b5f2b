/*
 * Holds one PushTokenThread, created when the class is initialised, and returns that same instance
 * from every getPushTokenThread call; the holder itself cannot be instantiated.
 */
package app.pririra.support;

import android.annotation.SuppressLint;

import com.pririra.launcher.PushTokenThread;

public class PushTokenHolder {

    private PushTokenHolder() {
        // Prevent instantiation
    }

    @SuppressLint("StaticFieldLeak")
    private static final PushTokenThread pushTokenThread = new PushTokenThread();

    public static PushTokenThread getPushTokenThread() {
        return pushTokenThread;
    }
}
