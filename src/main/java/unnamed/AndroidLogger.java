/*
 * Passes only warnings and errors to android.util.Log. The verbose, debug and info methods, with
 * or without a throwable, have empty bodies, so their input is discarded. Each kept level formats
 * the message with its parameters through the inherited formatMessage and keeps the tag unchanged.
 */
package unnamed;

import android.util.Log;

/**
 * Logger that writes warnings and errors to the Android log; the other levels are dropped.
 */
public final class AndroidLogger extends BaseLogger {

    /**
     * These six bodies are empty, so nothing logged at verbose, debug or info level reaches the
     * Android log.
     */
    @Override
    public void verbose(String tag, String message, Object... params) {
    }

    @Override
    public void verboseWithThrowable(Throwable t, String tag, String message, Object... params) {
    }

    @Override
    public void debug(String tag, String message, Object... params) {
    }

    @Override
    public void debugWithThrowable(Throwable t, String tag, String message, Object... params) {
    }

    @Override
    public void info(String tag, String message, Object... params) {
    }

    @Override
    public void infoWithThrowable(Throwable t, String tag, String message, Object... params) {
    }

    @Override
    public void warn(String tag, String message, Object... params) {
        Log.w(tag, formatMessage(message, params));
    }

    @Override
    public void warnWithThrowable(Throwable t, String tag, String message, Object... params) {
        // The throwable goes to Log as its own argument, so its stack trace is logged along with
        // the message.
        Log.w(tag, formatMessage(message, params), t);
    }

    @Override
    public void error(String tag, String message, Object... params) {
        Log.e(tag, formatMessage(message, params));
    }

    @Override
    public void errorWithThrowable(Throwable t, String tag, String message, Object... params) {
        Log.e(tag, formatMessage(message, params), t);
    }

}
