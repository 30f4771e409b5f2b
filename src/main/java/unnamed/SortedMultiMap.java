/*
 * A sorted key-value map that can also return a SortedMap of the values for one key.
 */
package unnamed;

import java.util.SortedMap;

public interface SortedMultiMap<K, V> extends SortedKeyValueMap<K, V> {

  SortedMap<K, V> getSortedValues(K aKey);
}
