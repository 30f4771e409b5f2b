package unnamed;

/**
 * The default event bus under the name that com.nordatra.mls.LibraryManager posts to: the same
 * bus as {@link Go#f()}.
 */
public final class Subscription {

    public static Go getDefault() {
        return Go.f();
    }
}
