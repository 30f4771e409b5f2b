package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * One URL's entry in {@link ImageLoader}'s cache: state 0 waiting, 1 loading, 2 loaded (the
 * bitmap, softly held, or null when the load failed).
 */
public class CacheEntry {

    public int state;

    public SoftReference<Bitmap> bitmapRef;
}
