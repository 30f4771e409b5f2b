/*
 * An image request that reports only whether loading worked, through a Callback2 listener:
 * onSuccess on success and onError on failure, ignoring the bitmap and its source. getTarget
 * returns the request's own lock object, not the target passed in.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapRequest extends ImageLoadRequest<Object> {
    public final Object lock = new Object();
    public Callback2 listener;

    public BitmapRequest(ImageLoader allocator, ImageRequest key,
                         int width, int height, Object target,
                         String requestUri, Callback2 listener) {
        super(allocator, null, key, width, height, 0, null, requestUri, target, false);
        this.listener = listener;
    }

    @Override
    public void markCancelled() {
        super.markCancelled();
        // Once the listener is cleared, later onBitmapReady or onLoadFailed calls notify nobody.
        listener = null;
    }

    @Override
    public void onBitmapReady(final Bitmap bitmap, ImageLoader.LoadSource from) {
        // The field is read once into a local, so clearing it in between cannot make the check
        // pass and the call then hit null.
        Callback2 tmpListener = listener;
        if (tmpListener != null) {
            tmpListener.onSuccess();
        }
    }

    @Override
    public void onLoadFailed() {
        Callback2 tmpListener = listener;
        if (tmpListener != null) {
            tmpListener.onError();
        }
    }

    @Override
    public Object getTarget() {
        return lock;
    }
}
