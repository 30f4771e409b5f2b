/*
 * Treats the constants as bits in an int mask, where NO_CACHE is 1 and NO_STORE is 2. For example,
 * flags 2 allow caching but forbid storing.
 */
package unnamed;

public enum CacheDirective {
    NO_CACHE(1),
    NO_STORE(2);
    
    public final int flag;

    CacheDirective(int flag) {
        this.flag = flag;
    }

    public static boolean allowsCache(int flags) {
        return (flags & NO_CACHE.flag) == 0;
    }

    public static boolean allowsStore(int flags) {
        return (flags & NO_STORE.flag) == 0;
    }
}
