/*
 * A string-keyed object map with clear, lookup, removal and key enumeration.
 */
package unnamed;

import java.util.Enumeration;

public interface ObjectStore {
    void clear();

    Object get(String key);

    Enumeration keys();

    Object put(String key, Object value);

    Object remove(String key);
}
