/*
 * Loads images into ImageViews keyed by URL or by category id, showing cached bitmaps at once and
 * queueing the rest. A view with no usable entry is recorded in viewUrls and a single message 1 is
 * posted; handling it starts the AdIconLoaderThread once and calls requestLoad. collectPending
 * hands out the keys that are waiting for a load, and putBitmap stores results. Message 2 makes
 * processPending retry every waiting view against the cache, rescheduling while any view remains.
 * pause blocks scheduling and storage until resume. Separately, with() wraps a shared Picasso
 * instance in a small fluent Request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Asynchronous image loader with in-memory cache.
 *
 * <p>Cache entry states: 0 = waiting for load, 1 = queued for the loader thread, 2 = loaded.</p>
 */
public class ImageLoader implements Handler.Callback {

    /**
     * Maps each key to its CacheEntry. Nothing here removes entries, so a bitmap the GC has
     * collected leads to a reload rather than a dropped entry.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Maps each ImageView to the key it still waits for. Each view holds one key, so a new display
     * call for a reused view replaces its old key.
     */
    public final ConcurrentHashMap viewUrls = new ConcurrentHashMap();

    /**
     * Maps a category id string to the last createTime that displayById was given for it.
     */
    public final Map times = new HashMap();

    /**
     * Bound to the Looper of the constructing thread, so handleMessage and the state it touches
     * run on that thread.
     */
    public final Handler handler = new Handler(this);

    /**
     * Created lazily by the first message 1 handled while not paused, then reused.
     */
    public AdIconLoaderThread loaderThread;

    /**
     * Set while a message 1 is outstanding, so repeated display calls post only one; cleared when
     * the message is handled, even while paused.
     */
    public boolean loadScheduled;

    public Context context;

    /**
     * While true, no load is scheduled or started, message 2 is ignored and putBitmap drops its
     * results; views are still recorded as waiting, so resume can pick them up.
     */
    public boolean paused;

    public ImageLoader(Context context) {
        this.context = context;

    }

    public void pause() {
        this.paused = true;
    }

    public void displayById(final ImageView imageView, final long categoryId, long createTime) {

        // Id 0 means no image: the view is cleared and removed from the waiting map, so
        // processPending won't fill it later.
        if (categoryId == 0) {

            imageView.setImageDrawable(null);

            this.viewUrls.remove(imageView);
            return;

        }

        // The id's string form is the cache key; for example, id 42 uses the key "42", which is
        // also the key putBitmap needs for that image.
        times.put(String.valueOf(categoryId), createTime);

        // A cache hit shows the image now and drops any earlier pending key for this view; a miss
        // leaves the view blank and waiting.
        if (!loadCached(imageView, String.valueOf(categoryId))) {
            this.viewUrls.put(imageView, String.valueOf(categoryId));
            if (!this.paused) {
                scheduleLoad();
            }
        } else {
            this.viewUrls.remove(imageView);
        }

    }

    public void display(final ImageView imageView, final String url) {

        // A null url clears the view, just as id 0 does in displayById.
        if (url == null) {

            imageView.setImageDrawable(null);

            this.viewUrls.remove(imageView);
            return;

        }

        if (!loadCached(imageView, url)) {
            this.viewUrls.put(imageView, url);
            if (!this.paused) {
                scheduleLoad();
            }
        } else {
            this.viewUrls.remove(imageView);
        }

    }

    public final void putBitmap(final String url, final Bitmap bitmap) {
        // Results that arrive while paused are discarded, and the existing entry stays as it was
        // until loadCached resets it to 0.
        if (this.paused) {
            return;
        }

        CacheEntry entry = new CacheEntry();
        entry.state = 2;
        // A null bitmap, or an OutOfMemoryError while wrapping it, leaves bitmapRef null;
        // loadCached shows that as an empty image and counts it as done.
        if (bitmap != null) {
            try {
                entry.bitmapRef = new SoftReference(bitmap);
            } catch (OutOfMemoryError e) {
            }
        }
        this.cache.put(url, entry);
    }

    /**
     * Fills out with each key that a waiting view needs and whose entry is at 0, moving that entry
     * to 1. If two views wait on the same key, the key is added only once, because the second view
     * finds state 1.
     */
    public final void collectPending(final ArrayList out) {
        out.clear();
        Iterator it = this.viewUrls.values().iterator();
        while (it.hasNext()) {
            String url = (String) it.next();
            CacheEntry entry = (CacheEntry) this.cache.get(url);
            if (entry != null && entry.state == 0) {
                entry.state = 1;
                out.add(url);
            }
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Message 1 starts or wakes the loader, and message 2 retries the waiting views; any other
        // code returns false, which leaves the message unhandled by this callback.
        switch (msg.what) {
        case 2:
            if (!this.paused) {
                processPending();
            }
            return true;
        case 1:
            // Cleared first so that a later scheduleLoad can post again, including from resume
            // when this message arrived during a pause.
            this.loadScheduled = false;
            if (!this.paused) {
                if (this.loaderThread == null) {
                    this.loaderThread = new AdIconLoaderThread(this);
                    this.loaderThread.start();
                }
                this.loaderThread.requestLoad();
            }
            return true;
        default:
            return false;
        }
    }

    public void resume() {

        this.paused = false;
        // Views recorded while paused are loaded only once resume schedules them.
        if (!this.viewUrls.isEmpty()) {
            scheduleLoad();
        }
    }

    /**
     * Returns true when the view got its final image, either a bitmap or an empty image for a
     * state-2 entry that has none.
     */
    public final boolean loadCached(final ImageView imageView, final String url) {
        CacheEntry entry = (CacheEntry) this.cache.get(url);
        if (entry == null) {
            // This is the first request for the key: a new entry is created, and the lines below
            // set it to 0, so collectPending picks it up.
            entry = new CacheEntry();
            this.cache.put(url, entry);
        } else if (entry.state == 2) {
            SoftReference ref = entry.bitmapRef;
            if (ref == null) {
                imageView.setImageDrawable(null);
                return true;
            }
            Bitmap bitmap = (Bitmap) ref.get();
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return true;
            }
            // The GC has cleared the soft reference, so the entry is reset and its image is loaded
            // again.
            entry.bitmapRef = null;
        }
        // Every miss, including an entry already at 1, blanks the view and sets the state back to
        // 0, so collectPending can hand the key out again.
        imageView.setImageDrawable(null);
        entry.state = 0;
        return false;
    }

    public final void scheduleLoad() {
        // Posts at most one message 1 until that message is handled.
        if (!this.loadScheduled) {
            this.loadScheduled = true;
            this.handler.sendEmptyMessage(1);
        }
    }

    public final void processPending() {
        // The ConcurrentHashMap key set's iterator supports iterator.remove while other threads
        // add entries.
        Iterator iterator = ((AbstractMap) this.viewUrls).keySet().iterator();
        while (iterator.hasNext()) {
            ImageView imageView = (ImageView) iterator.next();
            String url = (String) this.viewUrls.get(imageView);
            if (loadCached(imageView, url)) {
                iterator.remove();
            }
        }
        // Views still missing an image keep the cycle going by scheduling another message 1.
        if (!this.viewUrls.isEmpty()) {
            scheduleLoad();
        }
    }

    public static Picasso picasso;

    /** Starts a load of one image URL into a view through Picasso, as the notification list calls it. */
    public static synchronized Request with(Context context) {
        // Built once from the application context, under the class lock, and shared by every
        // Request.
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return new Request(picasso);
    }

    /**
     * Fluent holder for one URL; load must come before into, because into passes url to
     * Picasso.load unchanged.
     */
    public static final class Request {
        public final Picasso picasso;
        public String url;

        Request(Picasso picasso) {
            this.picasso = picasso;
        }

        public Request load(String url) {
            this.url = url;
            return this;
        }

        public void into(ImageView imageView, final ImageLoadCallback callback) {
            // Passes Picasso's outcome on to the caller's callback; the exception from an error is
            // not passed on.
            picasso.load(url).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    callback.onError();
                }
            });
        }
    }
}
