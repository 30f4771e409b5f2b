/*
 * Abstract animator for a View whose property setters return a ViewAnimator, so calls can chain
 * before start(). forView hands out one cached instance per view from a shared WeakHashMap,
 * choosing sm0, rm0 or tm0 by the platform SDK level on the first request. Later calls for the
 * same view return that same animator with whatever settings it already holds.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.WeakHashMap;

/**
 * Animator for a view; the implementation is picked by the platform version.
 */
public abstract class ViewAnimator {

    /**
     * Keys are held weakly, so an entry can disappear once its View is otherwise unreachable;
     * initial capacity 0 lets the map grow on first use.
     */
    public static final WeakHashMap<View, ViewAnimator> animatorCache = new WeakHashMap<View, ViewAnimator>(0);

    public static ViewAnimator forView(final View view) {
        ViewAnimator animator = animatorCache.get(view);
        if (animator == null) {
            // Build.VERSION.SDK is a string, so it is parsed here; a non-numeric value would throw
            // NumberFormatException.
            final int sdk = Integer.valueOf(Build.VERSION.SDK);

            // Checked highest first: SDK 15 picks sm0, SDK 12 picks rm0 and SDK 9 picks tm0.
            if (sdk >= 14) {
                animator = new sm0(view);
            } else if (sdk >= 11) {
                animator = new rm0(view);
            } else {
                animator = new tm0(view);
            }
            // Caching the new instance lets later forView calls for this view skip the SDK check
            // and return it directly.
            animatorCache.put(view, animator);
        }
        return animator;
    }

    public abstract void cancel();

    public abstract ViewAnimator alpha(final float alpha);

    public abstract ViewAnimator alphaBy(final float delta);

    public abstract ViewAnimator rotation(final float degrees);

    public abstract ViewAnimator rotationBy(final float degrees);

    public abstract ViewAnimator rotationX(final float degrees);

    public abstract ViewAnimator rotationXBy(final float degrees);

    public abstract ViewAnimator rotationY(final float degrees);

    public abstract ViewAnimator rotationYBy(final float degrees);

    public abstract ViewAnimator scaleX(final float factor);

    public abstract ViewAnimator scaleXBy(final float deltaFactor);

    public abstract ViewAnimator scaleY(final float factor);

    public abstract ViewAnimator scaleYBy(final float deltaFactor);

    public abstract ViewAnimator setX(final float x);

    public abstract ViewAnimator setY(final float y);

    public abstract ViewAnimator setPivotY(final float y);

    public abstract ViewAnimator translationX(final float dX);

    public abstract ViewAnimator translationY(final float dY);

    public abstract ViewAnimator pivotX(final float x);

    public abstract ViewAnimator translationZ(final float dZ);

    public abstract ViewAnimator translationZBy(final float dZ);

    public abstract ViewAnimator setDuration(final long duration);

    public abstract ViewAnimator setInterpolator(final Interpolator interpolator);

    public abstract ViewAnimator setListener(final AnimatorBase.Listener listener);

    public abstract ViewAnimator setStartDelay(final long startDelay);

    public abstract void start();

    public abstract long getDuration();

    public abstract long getStartDelay();

}
