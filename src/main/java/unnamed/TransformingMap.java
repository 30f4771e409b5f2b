package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Applies the optional key and value transformers to every entry added through the put methods.
 */
public class TransformingMap<K, V> extends DelegatingMap<K, V> {

    /**
     * Serial version UID, in order to support serialization in future releases.
     */
    private static final long serialVersionUID = 20150612L;

    /** The transformer to use for the key, may be null. */
    public final Transformer<? super K, ? extends K> keyTransformer;

    /** The transformer to use for the value, may be null. */
    public final Transformer<? super V, ? extends V> valueTransformer;

    /**
     * Factory method to create a transforming map.
     * <p>
     * If there are any elements already in the map being decorated, then
     * they will be transformed by this method.
     * This method uses the supplied map as the backing store
     * (which is how it can subsequently alter elements).
     *
     * @param <K> the key type
     * @param <V> the value type
     * @param map  the map to decorate
     * @param keyTransformer  the transformer to use for conversion, null means no transformation
     * @param valueTransformer  the transformer to use for conversion, null means no transformation
     * @return a new transforming map
     * @throws NullPointerException  if the map is null
     */
    public static <K, V> TransformingMap<K, V> decorate(final MultiValueMap<K, V> map,
                                                     final Transformer<? super K, ? extends K> keyTransformer,
                                                     final Transformer<? super V, ? extends V> valueTransformer) {
        // Unlike create, this runs existing entries through the transformers.
        final TransformingMap<K, V> mapX = new TransformingMap<K, V>(map, keyTransformer, valueTransformer);

        // An empty map skips the copy.
        if (map.isEmpty() == false) {
            // The snapshot is taken before clear so the original entries survive and can be
            // re-added through put.
            final SnapshotMap<K, V> orig = new SnapshotMap<K, V>(map);
            mapX.clear();
            mapX.putAllEntries(orig);
        }

        return mapX;
    }

    /**
     * Factory method to create a transforming map.
     * <p>
     * If there are any elements already in the map being decorated, they
     * will not be transformed.
     *
     * @param <K> the key type
     * @param <V> the value type
     * @param map  the map to decorate
     * @param keyTransformer  the transformer to use for conversion, null means no transformation
     * @param valueTransformer  the transformer to use for conversion, null means no transformation
     * @return a new transforming map
     */
    public static <K, V> TransformingMap<K, V> create(final MultiValueMap<K, V> map,
                                                      final Transformer<? super K, ? extends K> keyTransformer,
                                                      final Transformer<? super V, ? extends V> valueTransformer) {
        // Existing entries stay as they are; only later additions are transformed.
        return new TransformingMap<K, V>(map, keyTransformer, valueTransformer);
    }


    public TransformingMap(final MultiValueMap<K, V> map,
                              final Transformer<? super K, ? extends K> keyTransformer,
                              final Transformer<? super V, ? extends V> valueTransformer) {
        super(map);

        this.keyTransformer = keyTransformer;
        this.valueTransformer = valueTransformer;
    }

    /**
     * Override to transform the map's elements.
     */
    @Override
	public boolean putAllEntries(MultiValueMap<? extends K, ? extends V> c) {
        if (c == null) {
            throw new NullPointerException("Map must not be null.");
        }
        boolean result = false;
        for (final Map.Entry<? extends K, ? extends V> e : c.entries()) {
            // Uses |= so every entry is put even after one reports a change. The result is true if
            // any put did.
            result |= put(e.getKey(), e.getValue());
        }

        return result;
    }

    /**
     * A null transformer leaves the key unchanged.
     */
    public K transformKey(final K key) {
        if (this.keyTransformer == null) {
            return key;
        }

    	return this.keyTransformer.transform(key);
    }

    /**
     * A null transformer leaves the value unchanged.
     */
    public V transformValue(final V value) {
        if (this.valueTransformer == null) {
            return value;
        }

    	return this.valueTransformer.transform(value);
    }

    /**
     * Override to transform the input object before it is added to the decorated map.
     */
	@Override
	public boolean put(K key, V value) {
		// Both the key and the value are transformed before reaching the decorated map.
		return decorated().put(transformKey(key), transformValue(value));
	}

    /**
     * Override to transform the input object before it is added to the decorated map.
     */
	@Override
	public boolean putAll(K key, Iterable<? extends V> values) {
        if (values == null) {
            throw new NullPointerException("Values must not be null.");
        }
        // Values are transformed lazily as the iterator is drained.
        final Iterator<? extends V> valueitr = FluentIterable.of(values).transform(valueTransformer).iterator();
        // An empty iterable returns false without calling get on the decorated map.
        return valueitr.hasNext() ? Iterators.addAll(decorated().get(transformKey(key)), valueitr) : false;
	}

	/**
     * Override to transform the input object before it is added to the decorated map.
     */
    @Override
	public boolean putAll(Map<? extends K, ? extends V> entries) {
        if (entries == null) {
            throw new NullPointerException("Map must not be null.");
        }
        boolean result = false;
        // Each entry goes through put, so keys and values are transformed one by one.
        for (final Map.Entry<? extends K, ? extends V> e : entries.entrySet()) {
            result |= put(e.getKey(), e.getValue());
        }
        return result;
    }
}
