/*
 * Float animatable value built from a keyframe list or a fixed 0f, whose createAnimation returns a
 * FloatKeyframeAnimator over those keyframes.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation2 extends BaseAnimatableValue<Float, Float> {
    public FloatKeyframeAnimation2() {
        super(0f);
    }

    public FloatKeyframeAnimation2(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimator(keyframes);
    }
}
