/*
 * Integer keyframe animation whose createAnimation builds an IntegerAnimation over the same
 * keyframes.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends BaseKeyframeAnimation<Integer, Integer>
{

  public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes)
  {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<Integer, Integer> createAnimation()
  {
    return new IntegerAnimation(keyframes);
  }
}
