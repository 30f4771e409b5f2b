/*
 * Animates a path between keyframes. interpolate blends the start and end PathData at the given
 * fraction into one reused PathData, appends it to one reused Path, and returns that same Path on
 * every call.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimation<PathData, Path> {
    public final PathData pathEvaluator = new PathData();
    public final Path path = new Path();

    @Override
    public Path interpolate(Keyframe<PathData> keyframe, float value) {
        PathData startData = keyframe.startValue;
        PathData endData = keyframe.endValue;
        this.pathEvaluator.interpolateBetween(startData, endData, value);
        GeometryUtils.appendPathData(this.pathEvaluator, this.path);
        return path;
    }

    public PathKeyframeAnimation(List<Keyframe<PathData>> key) {
        super(key);
    }
}
