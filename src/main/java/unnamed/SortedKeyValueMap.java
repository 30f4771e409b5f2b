package unnamed;

import java.util.SortedMap;

/**
 * Joins SortedMap and NavigableBiMap into one type without adding members.
 */
public interface SortedKeyValueMap<K,V> extends SortedMap<K,V>, NavigableBiMap<K,V> {}
