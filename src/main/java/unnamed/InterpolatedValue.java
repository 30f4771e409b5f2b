package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * A {@link ValueCallback} that allows for an interpolator to be used to change the interpolated value.
 */
public abstract class InterpolatedValue<T> extends ValueCallback<T> {
  public final T startValue;
  public final T endValue;
  public final Interpolator interpolator;

  public InterpolatedValue(T startValue, T endValue) {
    // A linear interpolator leaves the keyframe progress unchanged, so 0.25 stays 0.25.
    this(startValue, endValue, new LinearInterpolator());
  }

  public InterpolatedValue(T startValue, T endValue, Interpolator interpolator) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
  }

  @Override public T getValue(FrameInfo<T> keyframe) {
    // The progress goes through the interpolator first. An interpolator that returns values
    // outside 0..1 passes them on to interpolate.
    float interpolatedAmount = interpolator.getInterpolation(keyframe.getProgress());
    return interpolate(startValue, endValue, interpolatedAmount);
  }

  /**
   * Interpolate between the values.
   * @param startValue The start of the interpolation range.
   * @param endValue The end of the interpolation range.
   * @param progress The interpolated progress between [startValue] and [endValue].
   */
  public abstract T interpolate(T startValue, T endValue, float progress);
}
