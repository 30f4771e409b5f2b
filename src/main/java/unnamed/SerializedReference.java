package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Resolves the key to an instance through {@link ReferenceResolver}
 * when deserialized.
 */
public final class SerializedReference implements Serializable {

    private static final long serialVersionUID = -7752272381890705397L;

    public final String key;

    public SerializedReference(String key) {
        super();
        this.key = key;
    }

    /**
     * Deserialization replaces this object with whatever the resolver returns for the key, so
     * readers never get a SerializedReference back.
     */
    private Object readResolve() throws ObjectStreamException {
        return new ReferenceResolver().resolve(key);
    }
}
