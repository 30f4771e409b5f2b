package unnamed;

import java.util.Map;

public abstract class ForwardingMapEntry<K, V> implements Map.Entry<K, V>, MapEntryLike<K, V> { // Map.Entry decorator that forwards every call to the wrapped entry.
    public final Map.Entry<K, V> entry;

    /**
     * Null is rejected here, so no forwarding method has to check for it.
     */
    public ForwardingMapEntry(Map.Entry<K, V> entry) {
        if (entry == null)
            throw new NullPointerException("Map Entry must not be null.");

        this.entry = entry;
    }

    public Map.Entry<K, V> getEntry() {
        return this.entry;
    }

    @Override
    public boolean equals(Object object) {
        // True for this wrapper itself. Otherwise the wrapped entry compares itself against the
        // argument as given.
        return object == this || entry.equals(object);
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    public V getValue() {
        return entry.getValue();
    }

    /**
     * Behavior defined by source map.
     *
     * @return Hash.
     */
    @Override
    public int hashCode() {
        return entry.hashCode();
    }

    /**
     * Attempts to modify source map. Behavior defined by source map.
     *
     * @param v New V.
     *
     * @return Old value.
     */
    @Override
    public V setValue(V v) {
        return entry.setValue(v);
    }

    @Override
    public String toString() {
        return entry.toString();
    }
}
