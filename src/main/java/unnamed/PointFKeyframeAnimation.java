/*
 * Keyframe animation over PointF values; createAnimation wraps the base class's keyframes list in
 * a new PointFValueProvider.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public PointFKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointFValueProvider(keyframes);
    }
}
