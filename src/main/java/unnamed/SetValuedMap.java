/*
 * Multimap that keeps values in a HashMap from each key to a HashSet of values. createCollection
 * returns a new HashSet whose initial capacity is the set size given to the constructor.
 * Constructors default to map capacity 16 and set size 3; the copying ones size the map by the
 * source's size. Serialization writes the default fields, set size included, then hands off to
 * doWriteObject. Reading installs a fresh empty HashMap before doReadObject gets the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class SetValuedMap<K, V>
extends SetMultimapBase<K, V>
implements Serializable {
    private static final long serialVersionUID = 20151118L;
    public static final int DEFAULT_SET_SIZE = 3;
    public static final int DEFAULT_CAPACITY = 16;
    /**
     * Initial capacity of every value HashSet, not of the map.
     */
    public final int capacity;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.setMap(new HashMap<K, HashSet<V>>());
        this.doReadObject(objectInputStream);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        this.doWriteObject(objectOutputStream);
    }

    public SetValuedMap() {
        this(16, 3);
    }

    public SetValuedMap(int setSize) {
        this(16, setSize);
    }

    public SetValuedMap(int initialCapacity, int setSize) {
        super(new HashMap<K, HashSet<V>>(initialCapacity));
        this.capacity = setSize;
    }

    public SetValuedMap(MultiValueMap<? extends K, ? extends V> multiValueMap) {
        this(multiValueMap.size(), 3);
        super.putAllMappings(multiValueMap);
    }

    public SetValuedMap(Map<? extends K, ? extends V> map) {
        this(map.size(), 3);
        super.putAll(map);
    }

    @Override
    public HashSet<V> createCollection() {
        return new HashSet<V>(this.capacity);
    }
}
