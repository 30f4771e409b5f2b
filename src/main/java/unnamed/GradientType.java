package unnamed;

/**
 * Names the two gradient shapes a caller can pick, linear or radial.
 */
public enum GradientType {
    LINEAR,
    RADIAL,
}
