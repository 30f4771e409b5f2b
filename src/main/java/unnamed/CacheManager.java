/*
 * Hands out cache sessions built on two shared stores, a SymbolTable and a GrammarPool, which the
 * constructor wraps in synchronized wrappers. createCache and createAsyncCache build the session
 * the same way. When a flag is true, the session gets a private layer over the shared store
 * (LayeredSymbolTable or FallbackCache); otherwise it uses the shared store directly.
 * FallbackCache reads its own pool first, then the shared one, and writes to both.
 */
package unnamed;

public class CacheManager {

    public final static boolean TRACING_ENABLED = false;

    public final static boolean LOGGING_ENABLED = false;

    public boolean useFirstLayer = false;

    public boolean useSecondLayer = false;

    public SymbolTable firstLayer;

    public GrammarPool secondLayer;

    public CacheManager() {
        // The default constructor starts from a new, empty pair of stores.
        this(new SymbolTable(), new GrammarPoolImpl());
    }

    public CacheSession createCache() {
        SymbolTable table = useFirstLayer ? new LayeredSymbolTable(firstLayer) : firstLayer;
        GrammarPool pool = useSecondLayer ? new FallbackCache(secondLayer) : secondLayer;
        return new CacheSession(table, pool);
    }

    public AsyncCacheSession createAsyncCache() {
        SymbolTable table = useFirstLayer ? new LayeredSymbolTable(firstLayer) : firstLayer;
        GrammarPool pool = useSecondLayer ? new FallbackCache(secondLayer) : secondLayer;
        return new AsyncCacheSession(table, pool);
    }

    public CacheManager(SymbolTable flayer, GrammarPool slayer) {
        // The fields, and therefore the getters, hold the synchronized wrappers, not the objects
        // passed in.
        firstLayer = new SynchronizedSymbolTable(flayer);
        secondLayer = new SynchronizedCache(slayer);
    }

    public SymbolTable getFirstLayer() {
        return firstLayer;
    }

    public GrammarPool getSecondLayer() {
        return secondLayer;
    }

    public void setUseFirstLayer(boolean status) {
        useFirstLayer = status;
    }

    /**
     * get and getAll fall back to the shared pool only when the local result is null; containsKey
     * and getIfPresent look only at the local layer.
     */
    public final static class FallbackCache extends GrammarPoolImpl {

        public GrammarPool fallback;

        public FallbackCache(GrammarPool fallback) {
            super();
            this.fallback = fallback;
        }

        @Override
        public Value get(final SchemaConstants key) {
            Value value = super.get(key);
            if (value == null) {
                value = fallback.get(key);

            }
            return value;
        }

        @Override
        public boolean containsKey(SchemaConstants key) {
            return super.containsKey(key);
        }

        @Override
        public void put(String key, Value[] value) {
            super.put(key, value);
            // Writing through means later sessions built over the same shared pool can see the
            // entry.
            fallback.put(key, value);
        }

        @Override
        public Value[] getAll(String key) {
            Value[] value = super.getAll(key);
            if (value == null) {
                value = fallback.getAll(key);

            }
            return value;
        }

        @Override
        public Value getIfPresent(SchemaConstants key) {
            if (super.containsKey(key)) {
                return super.getIfPresent(key);
            } else {
                return null;
            }

        }
    }

    /**
     * Each call locks on the delegate object itself, so wrappers of the same delegate exclude one
     * another.
     */
    public final static class SynchronizedCache implements GrammarPool {

        public GrammarPool delegate;

        public SynchronizedCache(GrammarPool delegate) {
            this.delegate = delegate;
        }

        @Override
        public Value get(SchemaConstants key) {
            synchronized (delegate) {
                return delegate.get(key);
            }
        }
        @Override
        public void flush() {
            synchronized (delegate) {
                delegate.flush();
            }
        }
        @Override
        public void clear() {
            synchronized (delegate) {
                delegate.clear();
            }
        }
        @Override
        public void put(String key, Value[] values) {
            synchronized (delegate) {
                delegate.put(key, values);
            }
        }
        @Override
        public void evictExpired() {
            synchronized (delegate) {
                delegate.evictExpired();
            }
        }

        @Override
        public Value[] getAll(String key) {
            synchronized (delegate) {
                return delegate.getAll(key);
            }
        }

    };
}
