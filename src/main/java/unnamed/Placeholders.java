package unnamed;

/**
 * Holder for a static method that does nothing and keeps no state.
 */
public final class Placeholders {

    /**
     * A method that does nothing.
     */
    public static void doNothing() {
    }
}
