package unnamed;

import java.util.List;

/**
 * Keyframe animation base whose keyframe type and output value type are both T.
 */
public abstract class FloatKeyframeAnimation<T> extends KeyframeAnimation<T, T>
{
  public FloatKeyframeAnimation(List<? extends Keyframe<T>> keyframes)
  {
    super(keyframes);
  }
}
