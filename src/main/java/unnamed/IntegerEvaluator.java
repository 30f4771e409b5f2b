/*
 * Supplies integer interpolation to the InterpolatedValue base class: the constructors pass the
 * endpoints and the optional Interpolator up to it, and interpolate hands the endpoints and
 * progress to GeometryUtils.lerpInt.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * This can be used to interpolate between two integers.
 */
public class IntegerEvaluator extends InterpolatedValue<Integer> {

    public IntegerEvaluator(Integer startValue, Integer endValue) {
        super(startValue, endValue);
    }

    public IntegerEvaluator(Integer startValue, Integer endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override
    public Integer interpolate(Integer startValue, Integer endValue, float progress) {
        return GeometryUtils.lerpInt(startValue, endValue, progress);
    }
}
