/*
 * Builds mapIterator on whatever entrySet returns, by wrapping that set in the commons-collections
 * entry-set adapter.
 */
package unnamed;

import org.apache.commons.collections4.map.EntrySetToMapIteratorAdapter;

public abstract class AbstractMapIterable<K, V> implements MapBase<K, V> {
    @Override
    public KeyValueIterator<K, V> mapIterator() {
        return new EntrySetToMapIteratorAdapter<K, V>(this.entrySet());
    }
}
