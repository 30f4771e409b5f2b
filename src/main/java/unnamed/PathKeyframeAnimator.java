/*
 * Animator for path keyframes whose createAnimation builds a new PathKeyframeAnimation over the
 * same keyframe list on each call.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends BaseKeyframeAnimation<PathData, Path> {
    public PathKeyframeAnimator(List<Keyframe<PathData>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<PathData, Path> createAnimation() {
        return new PathKeyframeAnimation(this.keyframes);
    }
}
