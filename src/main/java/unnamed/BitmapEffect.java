package unnamed;

import android.graphics.Bitmap;

/**
 * Applies an effect to a {@link Bitmap}.
 */
public interface BitmapEffect {
    /**
     * Returns a short label describing the effect.
     *
     * @return a string describing the effect
     */
    public String getLabel();

    /**
     * Takes the given {@link Bitmap}, applies an effect to it and
     * returns the result.
     *
     * @param image the {@link Bitmap} to modify
     *
     * @return a {@link Bitmap} representing the effect application
     */
    public Bitmap apply(Bitmap image);
}
