package unnamed;

/**
 * Called before a foreground notification builder is made; it takes no context, so it has
 * nothing to do.
 */
public final class ForegroundChannelHelper {

    public static void ensureChannel() {
    }
}
