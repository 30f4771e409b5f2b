/*
 * Supplies UI images embedded as byte arrays in other classes, decoding them on demand into
 * Bitmaps and wrapping them as plain, nine-patch or pressed-state Drawables. An integer image id
 * is the shared key. loadImageBytes maps an id to its byte array, and loadBitmap decodes that
 * array and keeps the result in a static map of soft references, so later calls reuse the bitmap
 * until the garbage collector clears it. The named getters and create methods pick fixed ids or
 * pass ids through loadBitmap, returning null when an id has no bytes. Four small state indices
 * also map to label strings and color values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BitmapResources
{
    // Decoded bitmaps by image id, held softly so they can be reclaimed under memory pressure
    public static Map bitmapCache;
    
    static {
        // Keys are boxed Integer ids and values are SoftReference objects wrapping Bitmaps. The
        // concurrent map lets loadBitmap run on several threads without external locking.
        BitmapResources.bitmapCache = new ConcurrentHashMap();
    }
    
    /**
     * The fixed-id getters in this class each delegate to loadBitmap, so they share its caching
     * and return null when there are no bytes or decoding yields nothing.
     */
    public static Bitmap getBaseBitmap() {
        return loadBitmap(7);
    }
    
    /**
     * Builds a nine-patch from the id 6 bitmap with fixed stretch values and padding Rect, and
     * returns null when that bitmap is unavailable.
     */
    public static Drawable createStretchableDrawable(final Context context, final float n) {
        final Bitmap defaultBitmap = getDefaultBitmap();
        if (defaultBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, defaultBitmap, 1, 18, 7, 22, new Rect(18, 1, 18, 11));
        }
        return null;
    }
    
    /**
     * Applies one fixed nine-patch geometry to whichever id is passed; createCheckDrawable feeds
     * it ids 32 or 48.
     */
    public static Drawable createScaledDrawable(final Context context, final int n) {
        final Bitmap loadBitmap = loadBitmap(n);
        if (loadBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, loadBitmap, 2, 30, 4, 34, new Rect());
        }
        return null;
    }
    
    /**
     * Maps an image id to its embedded bytes. The ids are not contiguous, and any id without a
     * case returns null, which loadBitmap treats as no image and leaves uncached. Ids 25 and 40
     * resolve to the same array.
     */
    public static byte[] loadImageBytes(final int n) {
        switch (n) {
            case 0: {
                return PngImages.imageBytes1;
            }
            case 1: {
                return PngImages.imageBytes3;
            }
            case 2: {
                return PngImages.imageBytes2;
            }
            case 3: {
                return PngImages.imageBytes4;
            }
            case 4: {
                return ButtonImageDataB.imageBytes1;
            }
            case 5: {
                return ButtonImageDataB.imageBytes2;
            }
            case 6: {
                return ButtonImageDataB.imageBytes3;
            }
            case 7: {
                return ButtonImageDataC.imageBytes;
            }
            case 8: {
                return ButtonImageDataD.imageBytes;
            }
            case 9: {
                return ButtonImageDataE.imageBytes;
            }
            case 10: {
                return ToggleImageDataA.imageBytes1;
            }
            case 11: {
                return ToggleImageDataB.imageBytes1;
            }
            case 12: {
                return ToggleImageDataC.imageBytes1;
            }
            case 13: {
                return ToggleImageDataA.imageBytes2;
            }
            case 14: {
                return ToggleImageDataB.imageBytes2;
            }
            case 15: {
                return ToggleImageDataC.imageBytes2;
            }
            case 16: {
                return IconImageData.imageBytes;
            }
            case 17: {
                return SliderImageData.imageBytes;
            }
            case 18: {
                return RatingImageData.imageBytes;
            }
            case 22: {
                return SpinnerImageData.imageBytes;
            }
            case 23: {
                return ProgressImageData.imageBytes;
            }
            case 25: {
                return TabImageData.imageBytes1;
            }
            case 26: {
                return TabImageData.imageBytes2;
            }
            case 27: {
                return TabImageData.imageBytes3;
            }
            case 41: {
                return DividerImageData.imageBytes1;
            }
            case 42: {
                return DividerImageData.imageBytes2;
            }
            case 28: {
                return CheckImageData.imageBytes1;
            }
            case 29: {
                return CheckImageData.imageBytes2;
            }
            case 30: {
                return CheckImageData.imageBytes3;
            }
            case 31: {
                return ArrowImageData.imageBytes2;
            }
            case 32: {
                return ArrowImageData.imageBytes1;
            }
            case 33: {
                return ChevronImageData.imageBytes;
            }
            case 34: {
                return SearchImageData.imageBytes1;
            }
            case 35: {
                return SwitchImageData.imageBytes;
            }
            case 40: {
                return TabImageData.imageBytes1;
            }
            case 43: {
                return CloseImageData.imageBytes1;
            }
            case 44: {
                return CloseImageData.imageBytes2;
            }
            case 45: {
                return CloseImageData.imageBytes3;
            }
            case 46: {
                return ArrowAltImageData.imageBytes;
            }
            case 47: {
                return CheckAltImageData.imageBytes2;
            }
            case 48: {
                return CheckAltImageData.imageBytes1;
            }
            case 49: {
                return SearchImageData.imageBytes2;
            }
            case 50: {
                return DefaultImageData.imageBytes;
            }
            default: {
                return null;
            }
        }
    }
    
    /**
     * Ids 4 to 9 are the bitmaps behind the stretchable nine-patch builders in this class, so
     * changing one of these ids changes that drawable too.
     */
    public static Bitmap getAltBitmap() {
        return loadBitmap(8);
    }
    
    public static Bitmap getWideBitmap() {
        return loadBitmap(9);
    }
    
    public static Bitmap getMediumBitmap() {
        return loadBitmap(4);
    }
    
    public static Bitmap getSmallBitmap() {
        return loadBitmap(5);
    }
    
    public static Bitmap getDefaultBitmap() {
        return loadBitmap(6);
    }
    
    public static Bitmap getIconBitmap() {
        return loadBitmap(17);
    }
    
    /**
     * Picks an id from two indices. For example, n2 = 0 always gives 25, whatever n is. With n = 0
     * and n2 = 2 the result is 25 + 2 = 27. With n = 1 and n2 = 2 it is 40 + 2 = 42.
     */
    public static Bitmap getIndexedBitmap(final int n, final int n2) {
        Bitmap bitmap;
        if (n2 == 0) {
            bitmap = loadBitmap(25);
        }
        else if (n == 0) {
            bitmap = loadBitmap(25 + n2);
        }
        else {
            bitmap = loadBitmap(40 + n2);
        }
        return bitmap;
    }
    
    /**
     * true loads id 49 and false loads id 34.
     */
    public static Bitmap getToggleBitmap(final boolean b) {
        return loadBitmap(b ? 49 : 34);
    }
    
    /**
     * The state-specific entry goes first because StateListDrawable uses the first matching state
     * set. The empty set matches every state, so if it came first the other entry would never
     * show.
     */
    public static Drawable createStateDrawable(final Context context) {
        final StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] { 16842919 }, decodeDrawable(context, PressedStateImageData.imageBytes1));
        stateListDrawable.addState(new int[0], decodeDrawable(context, PressedStateImageData.imageBytes2));
        return (Drawable)stateListDrawable;
    }
    
    /**
     * Nine-patch over the id 7 bitmap, with its own fixed geometry and padding.
     */
    public static Drawable createBoldStretchDrawable(final Context context, final float n) {
        final Bitmap baseBitmap = getBaseBitmap();
        if (baseBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, baseBitmap, 23, 21, 25, 23, new Rect(21, 14, 21, 1));
        }
        return null;
    }
    
    /**
     * Wraps the cached bitmap without copying it, using the context's resources for density.
     * Returns null when the id has no image.
     */
    public static Drawable createBitmapDrawable(final Context context, final int n) {
        final Bitmap loadBitmap = loadBitmap(n);
        if (loadBitmap != null) {
            return new BitmapDrawable(context.getResources(), loadBitmap);
        }
        return null;
    }
    
    /**
     * n2 is the image for the state set listed first, and n is the fallback for all other states.
     * Either drawable may be null, because createBitmapDrawable returns null for ids without
     * bytes.
     */
    public static Drawable createPressedStateDrawable(final Context context, final int n, final int n2) {
        final StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] { 16842919 }, createBitmapDrawable(context, n2));
        stateListDrawable.addState(new int[0], createBitmapDrawable(context, n));
        return (Drawable)stateListDrawable;
    }
    
    /**
     * Decodes without caching, so every call makes a new Bitmap. The array must be non-null
     * because its length is read. Undecodable bytes reach BitmapDrawable as BitmapFactory's null
     * result.
     */
    public static Drawable decodeDrawable(final Context context, final byte[] array) {
        return (Drawable)new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(array, 0, array.length));
    }
    
    /**
     * Indices 0 to 3 read a label from LocalizedStrings.getInstance() on each call instead of
     * storing it here. Any other index returns null.
     */
    public static String getButtonLabel(final int n) {
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return LocalizedStrings.getInstance().firstStateLabel;
            }
            case 1: {
                return LocalizedStrings.getInstance().secondStateLabel;
            }
            case 2: {
                return LocalizedStrings.getInstance().thirdStateLabel;
            }
            case 3: {
                return LocalizedStrings.getInstance().fourthStateLabel;
            }
        }
    }
    
    /**
     * Uses the same 0 to 3 indices as getButtonLabel and returns a color as an int; any other
     * index returns 0.
     */
    public static int getStateColor(final int n) {
        switch (n) {
            default: {
                return 0;
            }
            case 0: {
                return -16731341;
            }
            case 1: {
                return -228864;
            }
            case 2: {
                return -15629331;
            }
            case 3: {
                return -7697782;
            }
        }
    }
    
    public static Bitmap getCloseBitmap() {
        return loadBitmap(18);
    }
    
    /**
     * Nine-patch over the id 16 bitmap with the smallest fixed geometry in this class and no
     * padding.
     */
    public static Drawable createSimpleDrawable(final Context context) {
        final Bitmap loadBitmap = loadBitmap(16);
        if (loadBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, loadBitmap, 1, 1, 3, 3, new Rect());
        }
        return null;
    }
    
    /**
     * Nine-patch over the id 8 bitmap, with horizontal padding only.
     */
    public static Drawable createWideDrawable(final Context context, final float n) {
        final Bitmap altBitmap = getAltBitmap();
        if (altBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, altBitmap, 1, 21, 3, 23, new Rect(13, 0, 13, 0));
        }
        return null;
    }
    
    /**
     * Applies one fixed nine-patch geometry with an empty padding Rect to any id the caller
     * passes.
     */
    public static Drawable createNinePatchDrawable(final Context context, final int n) {
        final Bitmap loadBitmap = loadBitmap(n);
        if (loadBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, loadBitmap, 9, 9, 45, 91, new Rect());
        }
        return null;
    }
    
    public static Bitmap getArrowBitmap() {
        return loadBitmap(22);
    }
    
    /**
     * n = 0 loads id 35, and any other value loads id 36.
     */
    public static Bitmap getDividerBitmap(final int n) {
        Bitmap bitmap;
        if (n == 0) {
            bitmap = loadBitmap(35);
        }
        else {
            bitmap = loadBitmap(36);
        }
        return bitmap;
    }
    
    /**
     * Nine-patch over the id 9 bitmap, with padding on all four sides.
     */
    public static Drawable createTabDrawable(final Context context, final float n) {
        final Bitmap wideBitmap = getWideBitmap();
        if (wideBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, wideBitmap, 1, 21, 5, 23, new Rect(22, 1, 22, 24));
        }
        return null;
    }
    
    /**
     * n = 0 uses id 31, and any other value uses id 47, both built with createRatingDrawable's
     * geometry.
     */
    public static Drawable createSpinnerDrawable(final Context context, final int n) {
        return createRatingDrawable(context, (n == 0) ? 31 : 47);
    }
    
    public static Bitmap getSwitchBitmap() {
        return loadBitmap(23);
    }
    
    /**
     * n = 0 loads id 33, and any other value loads id 46.
     */
    public static Bitmap getChevronBitmap(final int n) {
        Bitmap bitmap;
        if (n == 0) {
            bitmap = loadBitmap(33);
        }
        else {
            bitmap = loadBitmap(46);
        }
        return bitmap;
    }
    
    /**
     * Nine-patch over the id 4 bitmap.
     */
    public static Drawable createProgressDrawable(final Context context, final float n) {
        final Bitmap mediumBitmap = getMediumBitmap();
        if (mediumBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, mediumBitmap, 12, 18, 15, 22, new Rect(18, 1, 18, 1));
        }
        return null;
    }
    
    /**
     * n = 0 uses id 32, and any other value uses id 48, both through createScaledDrawable.
     */
    public static Drawable createCheckDrawable(final Context context, final int n) {
        return createScaledDrawable(context, (n == 0) ? 32 : 48);
    }
    
    public static Bitmap getSearchBitmap() {
        return loadBitmap(50);
    }
    
    /**
     * A missing map entry and a cleared soft reference both count as a miss. On a miss the bytes
     * are decoded and a new soft reference is stored under n, replacing any cleared one. If
     * decodeByteArray returns null, the stored reference holds null, so the next call decodes
     * again. Two threads that miss at the same time may both decode, and the later put replaces
     * the earlier entry.
     */
    public static Bitmap loadBitmap(final int n) {
        Bitmap decodeByteArray;
        final SoftReference softReference = (SoftReference)BitmapResources.bitmapCache.get(n);
        final Bitmap cachedBitmap = (softReference == null) ? null : (Bitmap)softReference.get();
        if (cachedBitmap == null) {
            final byte[] loadImageBytes = loadImageBytes(n);
            if (loadImageBytes != null) {
                decodeByteArray = BitmapFactory.decodeByteArray(loadImageBytes, 0, loadImageBytes.length);
                final SoftReference value = new SoftReference<>(decodeByteArray);
                // n is autoboxed to Integer, matching the key form used by the get above.
                BitmapResources.bitmapCache.put(n, value);
            }
            else {
                decodeByteArray = null;
            }
        }
        else {
            decodeByteArray = cachedBitmap;
        }
        return decodeByteArray;
    }
    
    /**
     * Nine-patch over the id 5 bitmap, with horizontal padding only.
     */
    public static Drawable createSliderDrawable(final Context context, final float n) {
        final Bitmap smallBitmap = getSmallBitmap();
        if (smallBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, smallBitmap, 1, 18, 3, 22, new Rect(7, 0, 7, 0));
        }
        return null;
    }
    
    /**
     * Applies one fixed nine-patch geometry to the caller's id; createSpinnerDrawable also routes
     * ids 31 and 47 through here.
     */
    public static Drawable createRatingDrawable(final Context context, final int n) {
        final Bitmap loadBitmap = loadBitmap(n);
        if (loadBitmap != null) {
            return NinePatchDrawables.createNinePatch(context, loadBitmap, 35, 30, 37, 34, new Rect());
        }
        return null;
    }
}
