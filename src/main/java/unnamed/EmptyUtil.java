/*
 * Final utility class whose only method, init, does nothing when called.
 */
package unnamed;

public final class EmptyUtil {
    public static void init() {
    }
}
