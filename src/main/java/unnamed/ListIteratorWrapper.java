/*
 * ListIterator decorator that forwards each call unchanged to a wrapped iterator, including add,
 * set and remove, so changes land in the same underlying list.
 */
package unnamed;

import java.util.ListIterator;

public class ListIteratorWrapper<E> implements ListIterator<E> {

    public final ListIterator<E> iterator;

    public ListIteratorWrapper(ListIterator<E> listIterator) {
        // Null is rejected at construction, so the forwarding methods always have a delegate.
        if (listIterator == null) {
            throw new NullPointerException("ListIterator must not be null");
        }
        iterator = listIterator;
    }

    public void add(E element) {
        iterator.add(element);
    }

    /**
     * Calls made directly on the returned iterator move the same cursor this wrapper reads.
     */
    public ListIterator<E> getWrappedIterator() {
        return iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    public E next() {
        return iterator.next();
    }

    public int nextIndex() {
        return iterator.nextIndex();
    }

    public E previous() {
        return iterator.previous();
    }

    public int previousIndex() {
        return iterator.previousIndex();
    }

    public void remove() {
        iterator.remove();
    }

    public void set(E element) {
        iterator.set(element);
    }
}
