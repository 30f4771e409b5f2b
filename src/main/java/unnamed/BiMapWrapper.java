/*
 * Abstract decorator over a BiMap: it keeps the wrapped map in the inherited MapDecorator and
 * forwards every BiMap-specific call to it, including the inverse, entry and value views and key
 * lookup or removal by value.
 */
package unnamed;

import java.util.Set;

public abstract class BiMapWrapper<K, V>
		extends MapDecorator<K, V>
		implements BiMap<K, V> {

	public BiMapWrapper(BiMap<K, V> delegate) {
		super(delegate);
	}

	@Override
	public BiMap<V, K> inverse() {
		return delegate().inverse();
	}

	@Override
	public EntryIterator<K, V> entrySet() {
		return delegate().entrySet();
	}

	/**
	 * Narrows the superclass's delegate back to BiMap with an unchecked cast, which relies on the
	 * constructor having received a BiMap.
	 */
	@Override public BiMap<K, V> delegate() {
		return (BiMap<K, V>) super.delegate();
	}

	@Override
	public K findKey(Object value) {
		return delegate().findKey(value);
	}

	@Override
	public K removeKey(Object value) {
		return delegate().removeKey(value);
	}

	@Override
	public Set<V> values() {
		return delegate().values();
	}
}
