package unnamed;

/**
 * Text constants of the platform.
 */
public final class Re0 {

    /** The line separator, as System.lineSeparator() gives it. */
    public static final String M = System.lineSeparator();
}
