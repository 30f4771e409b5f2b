/*
 * Bit flags combined into an int mask, which the helpers test; for example, mask 5
 * (NO_CACHE|OFFLINE) is offline and cannot use cache, but can still store.
 */
package unnamed;

public enum CacheFlag {
    NO_CACHE(1),
    NO_STORE(2),
    OFFLINE(4);
    
    public final int bit;

    CacheFlag(int b) {
        this.bit = b;
    }

    public static boolean isOffline(int mask) {
        return (OFFLINE.bit & mask) != 0;
    }

    public static boolean canUseCache(int mask) {
        return (NO_CACHE.bit & mask) == 0;
    }

    public static boolean canStore(int mask) {
        return (NO_STORE.bit & mask) == 0;
    }
}
