/*
 * Adapts an Enumeration to the Iterator interface: hasNext and next delegate to the enumeration,
 * and next records the element it returned so that remove can delete that element from an optional
 * associated collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * {@link java.util.Enumeration} 을 {@link Iterator} 로 감싸는
 * 어댑터.
 */
public class EnumerationIterator2<E> implements Iterator<E>
{
    /** underlying {@link Enumeration} */
    public Enumeration<? extends E> enumeration;
    /** 이터레이터에 대응하는 콜렉션. */
    public final Collection<? super E> collection;
    /** The last object returned by this iterator. */
    public E last;
    public Enumeration<? extends E> getEnumeration() {
        return enumeration;
    }

    public void setEnumeration(Enumeration<? extends E> enumeration) {
        this.enumeration = enumeration;
    }

    /**
     * The no-argument form leaves the enumeration null, so setEnumeration must be called before
     * hasNext or next, which would otherwise throw NullPointerException.
     */
    public EnumerationIterator2() {
        this(null, null);
    }

    @Override
    public boolean hasNext() {
        return enumeration.hasMoreElements();
    }

    @Override
    public E next() {
        return last = enumeration.nextElement();
    }

    @Override
    public void remove() {
        // Without a collection removal is unsupported, and while last is still null (no next call
        // yet, or next returned null) it is an illegal state.
        if (collection == null) {
            throw new UnsupportedOperationException(
                "No Collection associated with this Iterator");
        } else if (last == null) {
            throw new IllegalStateException("next() must have been called for remove() to function");
        } else {
            // Removal goes through Collection.remove with the remembered element, so one equal
            // element is removed, whatever its position.
            collection.remove(last);
        }
    }

    public EnumerationIterator2(final Enumeration<? extends E> enumeration) {
        this(enumeration, null);
    }
    public EnumerationIterator2(final Enumeration<? extends E> enumeration,
                               final Collection<? super E> collection) {
        this.enumeration = enumeration;
        this.collection = collection;
        this.last = null;
    }
}
