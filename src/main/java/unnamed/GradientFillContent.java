/*
 * Draws a Lottie gradient fill over the paths that follow it in its group. The constructor turns
 * the fill's colors, opacity and start and end points into keyframe animations registered on the
 * layer and listens to each, so any change invalidates the drawable. On draw the gathered paths
 * are merged under the parent matrix, a linear or radial shader is taken from a cache keyed by
 * rounded progress or built and cached, and the paint gets that shader, an optional color filter
 * and the combined alpha. Value callbacks can override opacity, add a color filter or replace the
 * gradient colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements Content, KeyframeAnimation.AnimationListener, KeyPathElement {
    /**
     * Divisor applied to the composition duration to get cacheSteps, the number of progress
     * buckets used in cache keys.
     */
    public static final int GRADIENT_STEP = 32;
    public final BaseLayer layer;
    @NonNull
    public final String name;
    public final boolean hidden;
    /**
     * Shaders keyed by hashGradient, so frames whose progress rounds to the same buckets reuse one
     * shader instead of building a new one.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache;
    public final LongSparseArray<RadialGradient> radialGradientCache;
    public final Path path;
    public final Paint paint;
    public final RectF bounds;
    /**
     * Filled by setContents and merged into path on each draw and getBounds call.
     */
    public final List<PathContent> paths;
    public final GradientType gradientType;
    public final KeyframeAnimation<GradientColor, GradientColor> colorsAnimation;
    public final KeyframeAnimation<Integer, Integer> opacityAnimation;
    public final KeyframeAnimation<PointF, PointF> startPointAnimation;
    public final KeyframeAnimation<PointF, PointF> endPointAnimation;
    public final LottieDrawable drawable;
    /**
     * Duration divided by 32 and truncated: a duration of 3200 gives 100 steps, while any duration
     * under 32 gives 0, which rounds every progress to 0 and leaves a single cache entry per
     * gradient type.
     */
    public final int cacheSteps;
    @Nullable
    public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    @Nullable
    public ValueCallbackKeyframeAnimation colorCallbackAnimation;

    public GradientFillContent(LottieDrawable drawable, BaseLayer layer, GradientFill fill) {
        linearGradientCache = new LongSparseArray<>();
        radialGradientCache = new LongSparseArray<>();
        path = new Path();
        paint = new FillPaint(1);
        bounds = new RectF();
        paths = new ArrayList<>();
        this.layer = layer;
        name = fill.getName();
        hidden = fill.isHidden();
        this.drawable = drawable;
        gradientType = fill.getGradientType();
        // Path.reset keeps the fill type, so setting it once here covers every later rebuild of
        // path.
        path.setFillType(fill.getFillType());
        cacheSteps = (int) (drawable.getComposition().getDuration() / GRADIENT_STEP);

        colorsAnimation = fill.getColors().createAnimation();
        // Each animation is registered with the layer, which advances it, and reports changes back
        // through onValueChanged.
        colorsAnimation.addUpdateListener(this);
        layer.addAnimation(colorsAnimation);

        opacityAnimation = fill.getOpacityAnimation().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);

        startPointAnimation = fill.getStartPoint().createAnimation();
        startPointAnimation.addUpdateListener(this);
        layer.addAnimation(startPointAnimation);

        endPointAnimation = fill.getEndPoint().createAnimation();
        endPointAnimation.addUpdateListener(this);
        layer.addAnimation(endPointAnimation);
    }

    /**
     * With a color callback, copies its values into the passed array when the lengths match,
     * otherwise into a new array sized to the callback's; without one the colors return unchanged.
     * Example: 3 gradient colors and a 2-entry callback yield a new 2-int array.
     */
    private int[] resolveColors(int[] colors) {
        if (colorCallbackAnimation != null) {
            //noinspection ConstantConditions
            Integer[] callbackColors = (Integer[]) colorCallbackAnimation.getValue();
            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }

    /**
     * Each progress is rounded to a bucket of cacheSteps, and a bucket of 0 leaves the hash
     * untouched. Example: cacheSteps 100, start 0.5, end 0, colors 0.25 gives 17*31*50 = 26350,
     * then 26350*31*25 = 20421250.
     */
    private int hashGradient() {
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorsAnimation.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    private LinearGradient createLinearGradient() {
        int hash = hashGradient();
        LinearGradient gradient = linearGradientCache.get((long) hash);
        if (gradient != null) {
            return gradient;
        }
        // On a miss the current points and colors are read and the new shader is stored under the
        // same key.
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorsAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        gradient =
                new LinearGradient(
                        startPoint.x,
                        startPoint.y,
                        endPoint.x,
                        endPoint.y,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);
        linearGradientCache.put(hash, gradient);
        return gradient;
    }

    private RadialGradient createRadialGradient() {
        int hash = hashGradient();
        RadialGradient gradient = radialGradientCache.get((long) hash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorsAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        // Radius is the distance from start to end point: start (0,0) and end (3,4) give 5.
        float r = (float) Math.hypot(x1 - x0, y1 - y0);
        // RadialGradient rejects a radius of zero or less, so coinciding points fall back to a
        // tiny positive radius.
        if (r <= 0) {
            r = 0.001f;
        }
        gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);

        radialGradientCache.put(hash, gradient);
        return gradient;
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Mergeable> contentsBefore, List<Mergeable> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            Mergeable content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            // parentMatrix transforms each path as it is added, so the bounds come out in the
            // parent's space.
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Pad the bounds by one pixel on each side.
        outBounds.set(
                outBounds.left - 1,
                outBounds.top - 1,
                outBounds.right + 1,
                outBounds.bottom + 1);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // OPACITY goes to the existing opacity animation; COLOR_FILTER and COLOR_CALLBACK replace
        // their optional animation, unregistering the old one from the layer first, and a null
        // callback just removes it. Any other property is ignored.
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        } else if (property == LottieProperty.COLOR_CALLBACK) {
            if (colorCallbackAnimation != null) {
                layer.removeAnimation(colorCallbackAnimation);
            }
            // Cached shaders carry the old colors and the key doesn't include the callback, so
            // both caches are emptied whenever the color callback changes.
            linearGradientCache.clear();
            radialGradientCache.clear();
            if (callback == null) {
                colorCallbackAnimation = null;
            } else {
                colorCallbackAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                colorCallbackAnimation.addUpdateListener(this);
                layer.addAnimation(colorCallbackAnimation);
            }
        }
    }

    @Override
    public void resolveKeyPath(
            KeyResolver keyPath, int depth, List<KeyResolver> accumulator, KeyResolver currentPartialKeyPath) {
        MiscUtils.collectMatching(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden fills return before any tracing or drawing work.
        if (hidden) {
            return;
        }
        Trace.beginSection("GradientFillContent#draw");
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(bounds, false);

        Shader shader;
        // Any type other than LINEAR is drawn as a radial gradient.
        if (gradientType == GradientType.LINEAR) {
            shader = createLinearGradient();
        } else {
            shader = createRadialGradient();
        }
        // The shader uses the same matrix as the path, so the gradient points line up with the
        // transformed shape.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // Parent alpha (0 to 255) and opacity (percent) are combined: 255 with opacity 50 gives
        // 0.5 * 255 = 127.5, truncated to 127; the clamp keeps out-of-range opacity within 0 to
        // 255.
        int alpha =
                (int)
                        ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        paint.setAlpha(MiscUtils.clampInt(alpha, 0, 255));
        canvas.drawPath(path, paint);

        Trace.endSection("GradientFillContent#draw");
    }

    @Override
    public String getName() {
        return name;
    }
}
