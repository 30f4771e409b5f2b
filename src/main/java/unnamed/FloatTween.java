/*
 * Produces in-between Float values for InterpolatedValue by handing start, end and percentage to
 * GeometryUtils.lerpFloat. The second constructor passes its Interpolator to the base class.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Interpolates between two float values.
 */
public class FloatTween extends InterpolatedValue<Float> {

  public FloatTween(Float start, Float end) {
    super(start, end);
  }

  public FloatTween(Float start, Float end, Interpolator interpolator) {
    super(start, end, interpolator);
  }

  @Override public Float interpolate(Float start, Float end, float percentage) {
    return GeometryUtils.lerpFloat(start, end, percentage);
  }
}
