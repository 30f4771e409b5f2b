package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge of an in-app message page ("IxvoTorIAMBridge"): the page's buttons open a
 * URL, close the message or ask for the notification permission. The page calls on a background
 * thread; the callback runs on the main thread.
 */
public class InAppMessageBridge {

    /** What the screen showing the message does for the page. */
    public interface Callback {
        void openUrl(String url);

        void onClose();

        void requestPermission(boolean fallbackToSettings);
    }

    public final Context context;
    public final String id;
    public final Callback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InAppMessageBridge(Context context, String id, Callback callback) {
        this.context = context;
        this.id = id;
        this.callback = callback;
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        mainHandler.post(() -> callback.openUrl(url));
    }

    @JavascriptInterface
    public void close() {
        mainHandler.post(callback::onClose);
    }

    @JavascriptInterface
    public void requestPermission(final boolean fallbackToSettings) {
        mainHandler.post(() -> callback.requestPermission(fallbackToSettings));
    }
}
