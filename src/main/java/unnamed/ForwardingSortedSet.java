/*
 * A sorted set that forwards comparator, first and last to the delegate kept by DelegatingSet.
 * getDelegate is narrowed to return SortedItemSet.
 */
package unnamed;

import java.util.Comparator;

public abstract class ForwardingSortedSet<E> extends DelegatingSet<E> implements SortedItemSet<E>
{

     public ForwardingSortedSet() {
    }

     public ForwardingSortedSet(final SortedItemSet<E> delegate) {
        super(delegate);
    }

    @Override
    public Comparator<? super E> comparator() {
        return this.getDelegate().comparator();
    }

    @Override
    public E first() {
        return this.getDelegate().first();
    }

    @Override
    public SortedItemSet<E> getDelegate() {
        // The cast assumes the stored delegate is a SortedItemSet; any other delegate throws
        // ClassCastException here.
        return (SortedItemSet)super.getDelegate();
    }

    @Override
    public E last() {
        return this.getDelegate().last();
    }

    private static final long serialVersionUID = -8223473624050467718L;
}
