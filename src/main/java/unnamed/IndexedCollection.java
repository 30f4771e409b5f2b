/*
 * Wraps a collection and keeps a key index over it, where each element's key comes from
 * keyExtractor. A key can map to several elements, or to only one when unique is set. Each
 * mutating method updates the delegate first and then the index, while retainAll rebuilds the
 * index outright. contains and containsAll answer from the index by key alone.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;

/**
 * Decorates a collection, indexing it, allowing for fast lookup by key.
 * Keys can be one-to-one, or one-to-many.
 */
public class IndexedCollection<K, C> extends DelegatingCollection<C> {

	private static final long serialVersionUID = -5512610452568370038L;

	public static <K, C> IndexedCollection<K, C> createIndexed(
			Collection<C> collection, Transformer<C, K> keyExtractor) {
		return new IndexedCollection<K, C>(collection, keyExtractor,
				MultiValueIndexes.fromMap(new HashMap<K, Collection<C>>()), false);
	}

	public static <K, C> IndexedCollection<K, C> createUniqueIndexed(
			Collection<C> collection, Transformer<C, K> keyExtractor) {
		return new IndexedCollection<K, C>(collection, keyExtractor,
				MultiValueIndexes.fromMap(new HashMap<K, Collection<C>>()), true);
	}

	public final Transformer<C, K> keyExtractor;
	public final MultiValueIndex<K, C> index;
	public final boolean unique;

	/**
	 * reindex indexes the elements already in the collection; in a unique index, a duplicate key
	 * among them throws IllegalArgumentException out of the constructor.
	 */
	public IndexedCollection(Collection<C> collection,
			Transformer<C, K> keyExtractor, MultiValueIndex<K, C> index, boolean unique) {
		super(collection);
		this.keyExtractor = keyExtractor;
		this.index = index;
		this.unique = unique;
		reindex();
	}

	@Override
	public boolean add(C object) {
		boolean changed = super.add(object);
		if (changed) {
			try {
				// A rejected duplicate key is removed from the delegate again before the exception
				// propagates.
				indexElement(object);
			} catch (IllegalArgumentException e) {
				super.remove(object);
				throw e;
			}
		}
		return changed;
	}

	@Override
	public boolean addAll(Collection<? extends C> coll) {
		boolean changed = false;
		for (C obj : coll) {
			// If one add throws, the elements added before it stay added.
			changed |= add(obj);
		}
		return changed;
	}

	@Override
	public void clear() {
		super.clear();
		index.clear();
	}

	@Override
	public boolean contains(Object object) {
		// Any object whose key is indexed counts as contained, even if it is not equal to a stored
		// element.
		K key = keyExtractor.transform((C) object);
		return index.containsKey(key);
	}

	@Override
	public boolean containsAll(Collection<?> coll) {
		for (Object obj : coll) {
			if (!contains(obj)) {
				return false;
			}
		}
		return true;
	}

	public final void indexElement(C object) {
		K key = keyExtractor.transform(object);
		if (unique) {
			if (index.containsKey(key)) {
				throw new IllegalArgumentException(
						"Duplicate key in uniquely indexed collection.");
			}
		}
		index.put(key, object);
	}

	/**
	 * @param key
	 *            may be null for indexes that support null-keys
	 */
	public C getFirstByKey(K key) {
		Collection<C> list = (Collection<C>) index.get(key);
		if (list == null) {
			return null;
		}
		// Returns the first element of the key's collection, or null when the key has none.
		return list.iterator().next();
	}

	/**
	 * @param key
	 *            may be null for indexes that support null-keys
	 */
	public Collection<C> getAllByKey(K key) {
		return (Collection<C>) this.index.get(key);
	}

	public void reindex() {
		index.clear();
		for (C object : delegate()) {
			indexElement(object);
		}
	}

	@Override
	public boolean remove(Object object) {
		boolean changed = super.remove(object);
		if (changed) {
			unindexElement((C) object);
		}
		return changed;
	}

	@Override
	public boolean removeAll(Collection<?> coll) {
		boolean changed = false;
		for (Object obj : coll) {
			changed |= remove(obj);
		}
		return changed;
	}

	@Override
	public boolean retainAll(Collection<?> coll) {
		boolean changed = super.retainAll(coll);
		if (changed) {
			reindex();
		}
		return changed;
	}

	public final void unindexElement(C object) {
		K key = keyExtractor.transform(object);
		// Removing the key drops all of its elements, so in a non-unique index the remaining
		// elements with an equal key are put back by scanning the delegate.
		index.remove(key);
		if (!unique) {
			for (C other : delegate()) {
				K otherKey = keyExtractor.transform(other);
				if (key == null ? otherKey == null : key.equals(otherKey)) {
					index.put(key, other);
				}
			}
		}
	}

}
