/*
 * Interpolates an integer between a frame's start and end values and adds a fixed offset taken
 * from the callback's stored value.
 */
package unnamed;

public class IntSumFunction extends ValueCallback<Integer> {
    public Integer defaultValue(FrameInfo<Integer> frameInfo) {
        // Without a stored value, every compute call throws.
        if (this.value != null) {
            return (Integer) this.value;
        }
        throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }

    @Override
    public Integer compute(FrameInfo<Integer> frameInfo) {
        // For example, if lerpInt returns 5 and the stored value is 3, the result is 8.
        return Integer.valueOf(GeometryUtils.lerpInt(frameInfo.getStartValue().intValue(), frameInfo.getEndValue().intValue(), frameInfo.getInterpolatedProgress()) + defaultValue(frameInfo).intValue());
    }
}
