package com.pririra.network;

import android.os.Handler;
import android.os.Looper;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.network.dto.ResponseModelPublicKeyData;

/** One request on its own thread, retried on failure; the listener is called on the main thread. */
public class SingleUrlConnection {

    public interface OnHttpConnectionListener {
        void onConnectionResult(ResponseModelData responseData, String url);

        void onConnectionFail(String url, int httpStatus, String errorMessage);

        void onCanceled();
    }

    public interface onHttpConnectionPublicKeyListener {
        void onConnectionPublicKeyResult(ResponseModelPublicKeyData publicKey, String loadPageUrl);

        void onCanceled();
    }

    private int retryCount = 0;
    private volatile boolean canceled = false;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    public void cancel() {
        canceled = true;
    }

    public void request(final OnHttpConnectionListener listener, final String url, final String data,
                        final LauncherNetworkHandler.ContentType contentType, final String referer) {
        new Thread(() -> {
            LauncherNetworkHandler handler = new LauncherNetworkHandler();
            ResponseModelData result = null;
            for (int i = 0; i <= retryCount && result == null && !canceled; i++) {
                result = handler.sendRequest(url, data, contentType, referer);
            }
            final ResponseModelData r = result;
            main.post(() -> {
                if (canceled) {
                    listener.onCanceled();
                } else if (r == null) {
                    listener.onConnectionFail(url, handler.getStatus(), handler.getBody() == null ? "" : handler.getBody());
                } else {
                    listener.onConnectionResult(r, url);
                }
            });
        }).start();
    }

    /** Asks the server for the payment public key; loadPageUrl is the page to open with it. */
    public void request(final onHttpConnectionPublicKeyListener listener, final String url, final String data,
                        final LauncherNetworkHandler.ContentType contentType) {
        new Thread(() -> {
            LauncherNetworkHandler handler = new LauncherNetworkHandler();
            String body = handler.post(url, data, null);
            final ResponseModelPublicKeyData key = body == null ? null : ResponseModelPublicKeyData.parse(body);
            main.post(() -> {
                if (canceled) {
                    listener.onCanceled();
                } else {
                    listener.onConnectionPublicKeyResult(key, key == null ? null : url);
                }
            });
        }).start();
    }
}
