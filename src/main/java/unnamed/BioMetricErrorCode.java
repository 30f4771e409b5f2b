package unnamed;

/**
 * Why a biometric authentication gave no result.
 */
public enum BioMetricErrorCode {
    /** The prompt or the signing failed. */
    BIOMETRIC_FAILED,
    /** No biometric is enrolled or usable on the device. */
    BIOMETRIC_INVALID,
    /** The user cancelled the prompt. */
    BIOMETRIC_CANCELED;

    /** The start of the message reported with this code. */
    public String prefix() {
        return "[" + name() + "] ";
    }
}
