/*
 * Float keyframe animation: computeValue interpolates the current keyframe at the interpolated
 * progress, and getValue goes through the same interpolate method.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimator extends FloatKeyframeAnimation<Float>
{

  public FloatKeyframeAnimator(List<Keyframe<Float>> keyframes)
  {
    super(keyframes);
  }

  public float computeValue()
  {
    return interpolate(getCurrentKeyframe(), getInterpolatedProgress());
  }

  public float interpolate(Keyframe<Float> keyframe, float keyframeProgress)
  {
    // Both ends are required; a null start or end throws IllegalStateException, even when a value
    // callback is set.
    if ( keyframe.startValue == null || keyframe.endValue == null)
    {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    // A value callback, when set, takes precedence and receives the frame range, both end values
    // and three progress figures; if it returns null, the code falls back to lerpFloat.
    if ( valueCallback != null)
    {
      Float value = (Float) valueCallback
          .getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
      if ( value != null)
      {
        return value;
      }
    }

    return GeometryUtils.lerpFloat(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(),
                                   keyframeProgress);
  }

  @Override
  public Float getValue(Keyframe<Float> keyframe, float keyframeProgress)
  {
    return interpolate(keyframe, keyframeProgress);
  }
}
