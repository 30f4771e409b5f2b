package unnamed;

import java.util.Collection;
import java.util.Comparator;

/**
 * ExtraComparators
 *
 */
public class Comparators {

	/**
	 * The natural-order comparator.
	 */
	public static final Comparator NATURAL = NaturalOrderComparator.getInstance();

	/**
	 * Returns a Comparator capable of comparing Boolean objects, in either natural order or the reverse.
	 *
	 * @param natural selects the natural ordering or its opposite.
	 * @return a Comparator capable of comparing Boolean objects.
	 */
	public static final Comparator<Boolean> booleanComparator(final boolean natural) {
		return natural ? BooleanOrderComparator.of(true) : BooleanOrderComparator.of(false);
	}

	/**
	 * Chains a Collection of Comparator instances into a single Comparator.
	 *
	 * @param <E>
	 * @param items
	 * @return a Comparator
	 * @see ChainedComparatorList
	 */
	public static <E> Comparator<E> chainAll(final Collection<Comparator<E>> items) {
		// The array keeps the collection's iteration order, which is the order the comparators are
		// appended in.
		return chain(items.toArray(new Comparator[items.size()]));
	}

	/**
	 * Chains an array of Comparator instances into a single Comparator.
	 *
	 * @param <E>
	 * @param items
	 * @return a Comparator
	 * @see ChainedComparatorList
	 */
	public static <E> Comparator<E> chain(final Comparator<E>... items) {
		// An empty argument list gives a chain with nothing appended.
		final Comparator<E> chain = new ChainedComparatorList();
		for (final Comparator<E> item : items) {
			// A null entry throws, and the comparators already appended are discarded with the
			// partly built chain.
			if (item == null) {
				throw new NullPointerException("Comparator cannot be null");
			}
			((ChainedComparatorList) chain).append(item);
		}

		return chain;
	}

	/**
	 * @param <E>
	 * @param a
	 * @param b
	 * @param c
	 * @return the greater object of {a,b}, with respect to c. If c.compare(a,b)==0, then the second object is returned.
	 */
	public static <E> E max(final E a, final E b, final Comparator<E> c) {
		// A null comparator falls back to NATURAL.
		final Comparator<E> actual = c == null ? (Comparator<E>) NATURAL : c;
		// Ties return b: if compare(a, b) is 0, max(a, b) gives b.
		return actual.compare(a, b) <= 0 ? b : a;
	}

	/**
	 * @param <E>
	 * @param a
	 * @param b
	 * @param c
	 * @return the smaller object of {a,b}, with respect to c. If c.compare(a,b)==0, then the second object is returned.
	 */
	public static <E> E min(final E a, final E b, final Comparator<E> c) {
		final Comparator<E> actual = c == null ? (Comparator<E>) NATURAL : c;
		// Uses >= so that ties also return b, as max does.
		return actual.compare(a, b) >= 0 ? b : a;
	}

	/**
	 * @return the natural ordering comparator.
	 */
	public static <E extends Comparable<? super E>> Comparator<E> naturalOrder() {
		return (Comparator<E>) NATURAL;
	}

	/**
	 * Returns a Comparator which treats null as lower than non-null.
	 *
	 * @param <E>
	 * @param c
	 * @return a Comparator which treats null as lower than non-null.
	 * @see NullSafeComparator
	 */
	public static <E> Comparator<E> nullsFirst(final Comparator<E> c) {
		// A null comparator is replaced by NATURAL for ordering non-null values; true places nulls
		// first.
		return new NullSafeComparator<>(c == null ? (Comparator<E>) NATURAL : c, true);
	}

	/**
	 * Returns a Comparator which treats null as higher than non-null.
	 *
	 * @param <E>
	 * @param c
	 * @return a Comparator which treats null as higher than non-null.
	 * @see NullSafeComparator
	 */
	public static <E> Comparator<E> nullsLast(final Comparator<E> c) {
		// Same fallback as nullsFirst, but false places nulls last.
		return new NullSafeComparator<>(c == null ? (Comparator<E>) NATURAL : c, false);
	}

	/**
	 * Returns the 'opposing' Comparator.
	 *
	 * @param <E>
	 * @param realComparator the raw comparator to reverse the order of.
	 * @return a Comparator that returns the opposite of the input comparator's value.
	 */
	public static <E> Comparator<E> reversed(final Comparator<E> realComparator) {
		// Unlike the other factories, there is no NATURAL fallback here; realComparator is passed
		// on exactly as given.
		return new ReversingComparator<>(realComparator) ;
	}

	/**
	 * Wraps an arbitrary comparator so that it compares the keys produced by the given Transformer.
	 *
	 * @param <O>
	 * @param <I>
	 * @param pComparator
	 * @param keyGenerator
	 * @return the newly constructed instance of the KeyComparator class.
	 * @see KeyComparator
	 */
	public static <I, O> Comparator<I> comparing(final Comparator<O> pComparator, final Transformer<? super I, ? extends O> keyGenerator) {
		// A null comparator means the generated keys are compared with NATURAL.
		return new KeyComparator<>(keyGenerator, pComparator == null ? (Comparator<O>) NATURAL : pComparator);
	}

}
