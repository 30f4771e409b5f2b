/*
 * Wraps a SortedSet so that it can be used through TransformedCollection together with a
 * transformer. Comparator, first and last are answered directly by the backing set. The headSet,
 * subSet and tailSet methods each wrap the backing set's range view in a new decorator that uses
 * the same transformer. Of the two factories, only wrapExisting applies the transformer to
 * elements already in the set.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

public class DecoratedSortedSet<E> extends TransformedCollection<E> implements SortedSet<E>
{
	private static final long serialVersionUID = -1675486811351124386L;

	public DecoratedSortedSet(SortedSet<E> backingSet, Transformer<? super E, ? extends E> transformer)
	{
		super(backingSet, transformer);
	}

	public static <E> DecoratedSortedSet<E> wrapExisting(SortedSet<E> backingSet, Transformer<? super E, ? extends E> transformer)
	{
		// Existing contents are snapshotted into an array and the set is cleared before re-adding.
		// Without the clear, the untransformed originals would stay beside their transformed
		// forms. For example, a transformer that upper-cases strings turns {"a","b"} into
		// {"A","B"}. Adds go through decorated(), straight into the backing set.
		DecoratedSortedSet<E> decoratedSortedSet = new DecoratedSortedSet<E>(backingSet, transformer);
		if (backingSet.size() > 0)
		{
			@SuppressWarnings("unchecked")
			E[] elements = (E[]) backingSet.toArray();
			backingSet.clear();
			for (E element : elements)
				decoratedSortedSet.decorated().add(transformer.transform(element));
		}
		return decoratedSortedSet;
	}
	
	/**
	 * Elements already in the set are kept exactly as they are.
	 */
	public static <E> DecoratedSortedSet<E> wrap(SortedSet<E> backingSet, Transformer<? super E, ? extends E> transformer)
	{
		return new DecoratedSortedSet<E>(backingSet, transformer);
	}

	public Comparator<? super E> comparator()
	{
		return backingSet().comparator();
	}

	public E first()
	{
		return backingSet().first();
	}

	public SortedSet<E> headSet(E toElement)
	{
		// The result wraps the backing set's own range view, so changes to either one show in the
		// other.
		return new DecoratedSortedSet<E>(backingSet().headSet(toElement), transformer);
	}

	public E last()
	{
		return backingSet().last();
	}

	public SortedSet<E> backingSet()
	{
		// The cast holds because every constructor only accepts a SortedSet as the decorated
		// collection.
		return (SortedSet<E>) decorated();
	}

	public SortedSet<E> subSet(E fromElement, E toElement)
	{
		return new DecoratedSortedSet<E>(backingSet().subSet(fromElement, toElement), transformer);
	}

	public SortedSet<E> tailSet(E fromElement)
	{
		return new DecoratedSortedSet<E>(backingSet().tailSet(fromElement), transformer);
	}
}
