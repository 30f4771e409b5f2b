package unnamed;

/**
 * Holder for an operation that does nothing.
 */
public final class NoOperation {

    /**
     * Does nothing.
     */
    public static void doNothing() {

    }
}
