/*
 * Computes an animated int from a list of keyframes. With exactly two keyframes it caches their
 * values on first use and maps the fraction through the set's interpolator. With any other count
 * it finds the keyframe pair around the fraction, using the first or last pair outside 0 to 1, and
 * applies the later keyframe's interpolator. In each interpolating branch, a set evaluator gets
 * the interval fraction and both ints; otherwise the value is interpolated linearly and truncated
 * toward zero.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;

public class IntKeyframeSet extends KeyframeSet {
    public int startValue;

    public int endValue;

    public int deltaValue;

    /**
     * Cleared by the first two-keyframe evaluation; this class does not refresh the cached start,
     * end and delta afterwards.
     */
    public boolean firstRun = true;


    public IntKeyframeSet(Keyframe.IntKeyframe... keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(float fraction) {
        return evaluateInt(fraction);
    }


    @Override
    public IntKeyframeSet clone() {
        // Each keyframe's clone goes into a new set, which rebuilds its own cache on first use
        // because its firstRun starts true.
        ArrayList<Keyframe> keyframes = this.keyframes;
        int numKeyframes = keyframes.size();
        Keyframe.IntKeyframe[] newKeyframes = new Keyframe.IntKeyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = (Keyframe.IntKeyframe) keyframes.get(i).clone();
        }
        return new IntKeyframeSet(newKeyframes);
    }

    /**
     * Gets the animated value, given the elapsed fraction of the animation (interpolated by the
     * animation's interpolator) and the evaluator used to interpolate between the values.
     */
    public int evaluateInt(float fraction) {
        // Every count except 2 takes the general path below.
        switch (this.numKeyframes) {
            case 2:
                if (this.firstRun) {
                    this.firstRun = false;
                    this.startValue = ((Keyframe.IntKeyframe) this.keyframes.get(0)).getIntValue();
                    this.endValue = ((Keyframe.IntKeyframe) this.keyframes.get(1)).getIntValue();
                    this.deltaValue = this.endValue - this.startValue;
                }
                TimeInterpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    fraction = interpolator.getInterpolation(fraction);
                }
                ValueEvaluator tempEvaluator = this.evaluator;
                if (tempEvaluator == null) {
                    // The linear fallback truncates toward zero: start 10, end 110 and fraction
                    // 0.333 give 10 + (int)33.3 = 43; end -90 and fraction 0.255 give 10 +
                    // (int)-25.5 = -15.
                    return this.startValue + (int) (fraction * deltaValue);
                } else {
                    // The ints are boxed for the evaluator, and its result must be a Number to be
                    // converted back.
                    return ((Number) tempEvaluator.evaluate(fraction, startValue, endValue)).intValue();
                }
            case 0:
            default:
                // 0보다 같거나 작을때
                if(fraction <= 0){
                    Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(0);
                    Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(1);
                    int prevValue = prevKeyframe.getIntValue();
                    int nextValue = nextKeyframe.getIntValue();
                    float prevFraction = prevKeyframe.getFraction();
                    float nextFraction = nextKeyframe.getFraction();
                    TimeInterpolator tempInterpolator = nextKeyframe.getInterpolator();
                    if (tempInterpolator != null) {
                        fraction = tempInterpolator.getInterpolation(fraction);
                    }
                    // Fractions at or below 0 extrapolate from the first pair: keyframes 0→0 and
                    // 0.5→100 with fraction -0.1 give an interval of -0.2 and a value of -20.
                    float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
                    ValueEvaluator tempEvaluator = this.evaluator;
                    if (tempEvaluator == null) {
                        return prevValue + (int) (intervalFraction * (nextValue - prevValue));
                    } else {
                        return ((Number) tempEvaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
                    }
                }
                //1이상일때
                else if(fraction >= 1){
                    Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(this.numKeyframes - 2);
                    Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(this.numKeyframes - 1);
                    int prevValue = prevKeyframe.getIntValue();
                    int nextValue = nextKeyframe.getIntValue();
                    float prevFraction = prevKeyframe.getFraction();
                    float nextFraction = nextKeyframe.getFraction();
                    TimeInterpolator tempInterpolator = nextKeyframe.getInterpolator();
                    if (tempInterpolator != null) {
                        fraction = tempInterpolator.getInterpolation(fraction);
                    }
                    // Fractions at or above 1 extrapolate from the last pair: keyframes 0.5→100
                    // and 1→200 with fraction 1.2 give an interval of 1.4 and a value of 240.
                    float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
                    ValueEvaluator tempEvaluator = this.evaluator;
                    if (tempEvaluator == null) {
                        return prevValue + (int) (intervalFraction * (nextValue - prevValue));
                    } else {
                        return ((Number) tempEvaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
                    }
                }
                // Search for the first Keyframe whose fraction is greater than the given fraction and
                // linearly interpolate the value between that Keyframe and the one immediately preceding it.
                else{
                    Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(0);
                    int i = 1;
                    // Walks forward to the first keyframe whose fraction exceeds the given one:
                    // with 0→0, 0.5→100, 1→50 and fraction 0.75, the pair is 0.5 and 1, the
                    // interval is 0.5, and the value is 100 + (int)(0.5 × -50) = 75.
                    while(i < this.numKeyframes){
                        Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) this.keyframes.get(i);
                        if(fraction < nextKeyframe.getFraction())
                        {
                            // The later keyframe's interpolator reshapes the overall fraction
                            // before the interval fraction is taken, not the interval fraction
                            // itself.
                            TimeInterpolator tempInterpolator = nextKeyframe.getInterpolator();
                            if (tempInterpolator != null) {
                                fraction = tempInterpolator.getInterpolation(fraction);
                            }
                            float intervalFraction = (fraction - prevKeyframe.getFraction()) / (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                            int prevValue = prevKeyframe.getIntValue();
                            int nextValue = nextKeyframe.getIntValue();
                            ValueEvaluator tempEvaluator = this.evaluator;
                            if (tempEvaluator == null) {
                                return prevValue + (int) (intervalFraction * (nextValue - prevValue));
                            } else {
                                return ((Number) tempEvaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
                            }
                        }
                        prevKeyframe = nextKeyframe;
                        i++;
                    }
                    // fall back to the last keyframe's value
                    return ((Number)this.keyframes.get(this.numKeyframes - 1).getValue()).intValue();
                }
        }
    }

}
