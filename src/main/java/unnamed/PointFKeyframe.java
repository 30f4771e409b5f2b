/*
 * Interpolates between two points by applying GeometryUtils.lerpFloat to x and to y at the given
 * progress.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class PointFKeyframe extends InterpolatedValue<PointF> {

    /**
     * Reused by every interpolate call, so callers that keep a result must copy it before the next
     * call.
     */
    public final PointF result = new PointF();

    public PointFKeyframe(PointF base, PointF target, Interpolator interpolator) {
      super(base, target, interpolator);
    }

    public PointFKeyframe(PointF base, PointF target) {
      super(base, target);
    }

    @Override
    public PointF interpolate(PointF base, PointF target, float progress) {
      result.set(GeometryUtils.lerpFloat(base.x, target.x, progress), GeometryUtils.lerpFloat(base.y, target.y, progress));
      return result;
    }
  }
