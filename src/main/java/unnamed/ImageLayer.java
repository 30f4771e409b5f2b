/*
 * Draws one bitmap, fetched from the drawable by the layer model's image id, at its pixel size
 * times ScreenUtils.dpScale. A value callback registered for AnimationProperty.COLOR_FILTER
 * supplies the paint's color filter on each draw, and a null callback removes it. A missing or
 * recycled bitmap draws nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageLayer extends LayerBase {

	public final Paint paint = new LayerPaint(3);
	public final Rect srcRect = new Rect();
	public final Rect dstRect = new Rect();

	@Nullable
	public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

	public ImageLayer(AnimatedDrawable lottieDrawable, LayerModel layerModel) {
		super(lottieDrawable, layerModel);
	}

	@Nullable
	public final Bitmap loadBitmap() {
		String referenceId = layerModel.getImageId();
		return drawable.getBitmap(referenceId);
	}

	@Override
	public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
		super.getBounds(outBounds, parentMatrix, applyParents);
		Bitmap bitmap = loadBitmap();
		if (bitmap != null) {
			// Replaces the superclass bounds with the scaled bitmap rectangle, e.g. 100x50 at
			// scale 2 becomes 0,0,200,100 before boundsMatrix maps it; with no bitmap the
			// superclass result is kept.
			outBounds.set(0, 0, bitmap.getWidth() * ScreenUtils.dpScale(), bitmap.getHeight() * ScreenUtils.dpScale());
			boundsMatrix.mapRect(outBounds);
		}
	}

	@Override
	public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
		super.addValueCallback(property, callback);
		if (property == AnimationProperty.COLOR_FILTER) {
			if (callback == null) {
				colorFilterAnimation = null;
			} else {
				colorFilterAnimation =
						new CallbackKeyframeAnimation<>(callback);
			}
		}
	}

	@Override
	public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		Bitmap bitmap = loadBitmap();
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		float scale = ScreenUtils.dpScale();
		paint.setAlpha(parentAlpha);
		if (colorFilterAnimation != null) {
			paint.setColorFilter(colorFilterAnimation.getValue());
		} else {
			// Reset on each draw because the paint is a reused field and would otherwise keep an
			// earlier filter.
			paint.setColorFilter(null);
		}
		canvas.save();
		canvas.concat(parentMatrix);
		srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// Truncated to int: a width of 33 at scale 1.5 gives 49.
		dstRect.set(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
		canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
		// Undoes the concatenated parentMatrix so it does not affect later drawing.
		canvas.restore();
	}

}
