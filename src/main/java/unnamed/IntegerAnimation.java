/*
 * Integer keyframe animation that takes its value from the registered value callback when one
 * answers, and otherwise uses GeometryUtils.lerpInt on the keyframe's int start and end values.
 */
package unnamed;

import java.util.List;

public class IntegerAnimation extends FloatKeyframeAnimation<Integer> {
	public IntegerAnimation(List<Keyframe<Integer>> keyframes) {
		super(keyframes);
	}

	public int getIntValue() {
		return valueAt(getCurrentKeyframe(), getInterpolatedProgress());
	}

	public int valueAt(Keyframe<Integer> keyframe, float keyframeProgress) {
		// Both ends must be present even when a callback will supply the value.
		if (keyframe.startValue == null || keyframe.endValue == null) {
			throw new IllegalStateException("Missing values for keyframe.");
		}

		if (valueCallback != null) {
			Integer value = valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame,
					keyframe.startValue,
					keyframe.endValue, keyframeProgress,
					getLinearProgress(), getProgress());
			// A null from the callback falls through to the lerp at keyframeProgress.
			if (value != null) {
				return value;
			}
		}

		return GeometryUtils.lerpInt(
				keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
	}

	@Override
	public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
		return valueAt(keyframe, keyframeProgress);
	}
}
