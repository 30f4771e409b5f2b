package unnamed;

import java.util.Map;

public class Pair2<L, R> extends PairBase<L, R> {

    private static final long serialVersionUID = 4954918890077093841L;

	/**
	 * Shared by all element types. emptyArray's unchecked cast holds because a zero-length array
	 * can never store an element.
	 */
	public static final Pair2<?, ?>[] EMPTY_ARRAY = {};

    public static <L, R> Pair2<L, R>[] emptyArray() {
        return (Pair2<L, R>[]) EMPTY_ARRAY;
    }

    /**
     * Obtains a mutable pair of from two objects inferring the generic types.
     * <p>
     * This factory allows the pair to be created using inference to obtain the generic types.
     *
     * @param <L>   the left element type
     * @param <R>   the right element type
     * @param left  the left element, may be null
     * @param right  the right element, may be null
     * @return a pair formed from the two parameters, not null
     */
    public static <L, R> Pair2<L, R> of(final L left, final R right) {
        return new Pair2<L, R>(left, right);
    }

    /**
     * Creates a pair from a map entry.
     *
     * @param <K> the key type
     * @param <V> the value type
     * @param pair  the existing map entry
     * @return a new tuple using the supplied map entry
     */
    public static <K, V> Pair2<K, V> fromEntry(final Map.Entry<K, V> pair) {
        // A null entry gives a pair of two nulls instead of throwing.
        final K k = pair != null ? pair.getKey() : null;
        final V v = pair != null ? pair.getValue() : null;
        return new Pair2<K, V>(k, v);
    }

    /** Left object. */
    public L left;

    /** Right object. */
    public R right;

    /**
     * Both elements start null.
     */
    public Pair2() {
        super();
    }

    /**
     * Create a new pair instance.
     *
     * @param left   the left value, may be null
     * @param right  the right value, may be null
     */
    public Pair2(final L left, final R right) {
        super();
        this.left = left;
        this.right = right;
    }

    /**
     * Gets the left element from this pair.
     *
     * @return the left element, may be null
     */
    @Override
    public L getLeft() {
        return left;
    }

    /**
     * Gets the right element from this pair.
     *
     * @return the right element, may be null
     */
    @Override
    public R getRight() {
        return right;
    }

    /**
     * Sets the left element of the pair.
     *
     * @param left  the new value of the left element, may be null
     */
    public void setLeft(final L left) {
        this.left = left;
    }

    /**
     * Sets the right element of the pair.
     *
     * @param right  the new value of the right element, may be null
     */
    public void setRight(final R right) {
        this.right = right;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public R setValue(final R value) {
        // Only the right element is changed. The previous right value is returned, as
        // Map.Entry.setValue does.
        final R result = getRight();
        setRight(value);
        return result;
    }

}
