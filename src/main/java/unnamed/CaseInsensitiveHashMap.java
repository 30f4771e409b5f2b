package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

public class CaseInsensitiveHashMap<K, V> extends org.apache.commons.collections4.map.AbstractHashedMap<K, V>
        implements Serializable, Cloneable {

    /** Serialization version */
    private static final long serialVersionUID = -7074655917369299456L;

    /**
     * Creates a new case-insensitive map with capacity 16, load factor 0.75 and threshold 12.
     */
    public CaseInsensitiveHashMap() {
        // Threshold 12 is capacity 16 times load factor 0.75, the size at which the table grows.
        super(16, 0.75F, 12);
    }

    /**
     * Creates a new case-insensitive map with the given initial capacity.
     *
     * @param initialCapacity
     *            initial capacity
     */
    public CaseInsensitiveHashMap(final int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Creates a new case-insensitive map with the given initial capacity and load factor.
     *
     * @param initialCapacity
     *            initial capacity
     * @param loadFactor
     *            load factor
     */
    public CaseInsensitiveHashMap(final int initialCapacity, final float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    /**
     * Creates a new case-insensitive map with the entries of the given {@link Map}.
     *
     * @param map
     *            used to populate this map
     */
    public CaseInsensitiveHashMap(final Map<? extends K, ? extends V> map) {
        super(map);
    }

    /**
     * Maps the given key to its lowercase form.
     *
     * @param key
     *            The key to transform.
     *
     * @return The lower case form of the key, or {@code NULL} for a {@code null} key.
     */
    @Override
    public Object convertKey(final Object key) {
        if (key != null) {
            // Every key is stored in its toString() form, so non-string keys become strings.
            final char[] chars = key.toString().toCharArray();
            for (int i = chars.length - 1; i >= 0; i--) {
                // Upper case then lower case also folds characters whose case mappings don't
                // round-trip. "ABC", "Abc" and "abc" all become "abc".
                chars[i] = Character.toLowerCase(Character.toUpperCase(chars[i]));
            }
            return new String(chars);
        }
        // A null key maps to the parent class's NULL sentinel, so null stays a distinct key.
        return NULL;
    }

    @Override
    public CaseInsensitiveHashMap<K, V> clone() {
        return (CaseInsensitiveHashMap<K, V>) super.clone();
    }

    /**
     * Reads the map's contents from the stream.
     *
     * @param in
     *            The stream from which the data must be read.
     *
     * @throws IOException
     *             When a read error occurs.
     * @throws ClassNotFoundException
     *             When a classloader problem occurs.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Entries are not default fields. doReadObject restores them after the default fields, in
        // the same order writeObject wrote them.
        doReadObject(in);
    }

    /**
     * Serializes the data held in this map into the specified stream.
     *
     * @param out
     *            The output stream into which the object is serialized.
     *
     * @throws IOException
     *             When data cannot be written to the stream.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Must mirror readObject: default fields first, then the entries.
        doWriteObject(out);
    }
}
