package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Unordered collection that can hold duplicate elements and keeps a count of duplicates.
 *
 * @param <E> element type
 */
public interface MultiSet<E> extends Collection<E>
{
	/**
	 * Adds one occurrence; the count goes up by one even if the element is already present.
	 */
	@Override
	boolean add(E element);

	/** Adds the element the given number of times. */
	public boolean add(E element, int occurrences);

	@Override
	public boolean containsAll(Collection<?> c);

	/**
	 * Each distinct element appears once here, however many occurrences it has.
	 */
	public Set<E> elementSet();

	/**
	 * Number of occurrences of the given object in the collection.
	 */
	public int count(Object o);

	@Override
	public Iterator<E> iterator();

	@Override
	public boolean remove(Object object);

	/** Removes occurrences times the object from the collection, if exists. */
	public boolean remove(Object object, int occurrences);

	/** Removes all occurrences of any object in the collection. */
	@Override
	public boolean removeAll(Collection<?> c);

	/** Retains all occurrences of the given objects. */
	@Override
	public boolean retainAll(Collection<?> c);

	/**
	 * Returns the number of ALL entries
	 * <p>
	 * eg: [b,a,b,b].size() -> 4
	 */
	@Override
	public int size();

}
