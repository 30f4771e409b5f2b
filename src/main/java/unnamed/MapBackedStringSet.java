package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

/**
 * Estende AbstractMapSet<E>, usando um HashMap como mapa.
 */
public class MapBackedStringSet<E> extends AbstractMapSet<E> implements Serializable {
    private static final long serialVersionUID = 20150610L;

    public MapBackedStringSet() {
        // Every instance starts with its own empty HashMap as the backing map.
        super(new HashMap());
    }

    public MapBackedStringSet(Collection<? extends E> c) {
        this();
        addAll(c);
    }

    /**
     * Reads the set from the given stream into a new HashMap.
     *
     * @param stream The ObjectInputStream from which objects should be read.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // A fresh HashMap is installed before the elements are read, so they go into an empty map.
        setMap(new HashMap<>());
        super.readElements(stream);
    }

    /**
     * Writes the set to the given stream.
     *
     * @param stream The output stream to which the set should be written.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Elements are written after the default fields, the same order readObject reads them in.
        stream.defaultWriteObject();
        super.writeElements(stream);
    }
}
