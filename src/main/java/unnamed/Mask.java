/*
 * Immutable holder for a mask's mode, animated path, animated opacity and inverted flag, all fixed
 * at construction and read back through getters.
 */
package unnamed;

public class Mask {
	public final MaskMode mode;
	public final PathKeyframeAnimator maskPath;
	public final AnimatedIntValue opacity;
	public final boolean inverted;

	public Mask(MaskMode mode, PathKeyframeAnimator maskPath, AnimatedIntValue opacity, boolean inverted) {
		this.mode = mode;
		this.maskPath = maskPath;
		this.opacity = opacity;
		this.inverted = inverted;
	}

	public MaskMode getMode() {
		return mode;
	}

	public PathKeyframeAnimator getMaskPath() {
		return maskPath;
	}

	public AnimatedIntValue getOpacity() {
		return opacity;
	}

	public boolean isInverted() {
		return inverted;
	}

	/**
	 * Four modes: add, subtract, intersect and none.
	 */
	public enum MaskMode {
		MASK_MODE_ADD,
		MASK_MODE_SUBTRACT,
		MASK_MODE_INTERSECT,
		MASK_MODE_NONE
	}
}
