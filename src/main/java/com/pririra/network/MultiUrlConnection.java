/*
 * Runs one HTTP request on the shared MultiExecutor pool and reports the outcome to an
 * OnHttpConnectionListener on the main thread. request stores the listener, restarts the pool if
 * it has terminated, and queues runRequest. runRequest sends through a new LauncherNetworkHandler
 * and posts exactly one callback: fail for a null response, result when not canceled, or canceled
 * otherwise. If the pool has been shut down by the time the response arrives, no callback is
 * posted.
 */
package com.pririra.network;

import android.os.Handler;
import android.os.Looper;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;
import com.pririra.util.MultiExecutor;

import app.pririra.support.StringDecoder;

public class MultiUrlConnection {

    /**
     * Read only after the response arrives, so cancel does not stop the request; it only changes
     * which callback fires.
     */
    public boolean canceled = false;

    /**
     * Created per instance and handed to onConnectionResult; this class never synchronizes on it.
     */
    public final Object lock;

    public final boolean async;

    public OnHttpConnectionListener listener;

    public final int timeoutMillis;

    public MultiUrlConnection() {
        this(false);
    }

    /**
     * Uses the default timeout of 3000, stored as timeoutMillis.
     */
    public MultiUrlConnection(boolean async) {
        this(async, 3000);
    }

    public MultiUrlConnection(boolean async, int timeout) {
        this.async = async;
        this.timeoutMillis = timeout;
        this.lock = new Object();
    }

    public void cancel() {
        canceled = true;
    }

    public void request(final OnHttpConnectionListener l, final String url, final String data, final LauncherNetworkHandler.ContentType contentType, final String referer) {
        // One listener per instance, so a second request call replaces it for any result still
        // pending.
        this.listener = l;

        try {
            MultiExecutor ex = MultiExecutor.getInstance();
            // If getInstance returns null, nothing is queued and the listener is never called.
            if (ex != null) {
                if (ex.getExecutor().isTerminated()) {
                    ex.restart();
                }

                ex.getExecutor().execute(() -> MultiUrlConnection.this.runRequest(url, data, contentType, referer));
            }

        } catch (Exception ie) {
            // On any exception while queuing, the listener gets onCanceled on the main thread and
            // the shared pool is shut down. Results of other requests still running on that pool
            // are then dropped by the check in runRequest.
            PririRaLog.error(StringDecoder.decode(""), ie.getMessage());
            new Handler(Looper.getMainLooper()).post(() -> MultiUrlConnection.this.notifyCanceled());

            MultiExecutor.getInstance().shutdown();
        }
    }

    public final void runRequest(final String url, final String data, final LauncherNetworkHandler.ContentType contentType, final String referer) {
        LauncherNetworkHandler handler = new LauncherNetworkHandler();

        // Blocks the pool thread until the handler returns; a null response is treated as a
        // connection failure.
        ResponseModelData mObj = handler.sendRequest(url, data, contentType, referer);
        // results are only delivered while the executor is still running, always on the main thread
        if (!MultiExecutor.getInstance().getExecutor().isShutdown() && !MultiExecutor.getInstance().getExecutor().isTerminated()) {

            if (mObj == null) {
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                new Handler(Looper.getMainLooper()).post(() -> MultiUrlConnection.this.notifyConnectionFail());
                return;
            }

            if (!canceled) {
                PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
                new Handler(Looper.getMainLooper()).post(() -> MultiUrlConnection.this.notifyResult(mObj, handler));

            } else {
                PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
                new Handler(Looper.getMainLooper()).post(() -> MultiUrlConnection.this.notifyCanceledAfterResult());
            }
        }
    }

    /**
     * The host comes from the same handler instance that sent the request.
     */
    public final void notifyResult(final ResponseModelData obj, final LauncherNetworkHandler h) {
        this.listener.onConnectionResult(obj, h.getHost(), this.lock);
    }

    public final void notifyConnectionFail() {
        this.listener.onConnectionFail();
    }

    public final void notifyCanceled() {
        this.listener.onCanceled();
    }

    /**
     * Calls the same listener method as notifyCanceled, so the listener cannot tell a failed queue
     * from a cancel that came after a result.
     */
    public final void notifyCanceledAfterResult() {
        this.listener.onCanceled();
    }

    public interface OnHttpConnectionListener {

        void onConnectionResult(ResponseModelData obj, String host, Object lock);

        void onConnectionFail();

        void onCanceled();
    }

}
