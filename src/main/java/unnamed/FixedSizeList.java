/*
 * Decorates an existing list so that its size cannot change, while its elements can still be
 * replaced. Every operation that would add or remove elements throws
 * UnsupportedOperationException. That includes clear, removeAll and retainAll, and add and remove
 * on the list iterators. get, indexOf, lastIndexOf and set pass straight to the wrapped list.
 * Because the list is wrapped rather than copied, changes made through set or directly on the
 * underlying list show through the wrapper. Sub-lists and list iterators are wrapped again, so the
 * same restrictions apply to them.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class FixedSizeList<E> extends SerializableList<E> implements BoundedList<E> {
    private static final long serialVersionUID = -2218010673611160319L;

    /**
     * Constructor that wraps (not copies).
     *
     * @param list the list to decorate
     */
    public FixedSizeList(List<E> list) {
        super(list);
    }

    /**
     * Static factory equivalent to the constructor; it also wraps without copying.
     */
    public static <E> FixedSizeList<E> wrap(List<E> list) {
        return new FixedSizeList<>(list);
    }

    @Override
    public void add(int index, E object) {
        throw new UnsupportedOperationException("List is fixed size");
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> coll) {
        throw new UnsupportedOperationException("List is fixed size");
    }

    @Override
    public int getSize() {
        return size();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("List is fixed size");
    }

    @Override
    public E get(int index) {
        return decorated().get(index);
    }

    @Override
    public int indexOf(Object object) {
        return decorated().indexOf(object);
    }

    @Override
    public boolean isFull() {
        // Always reports full, because capacity equals the current size; even an empty wrapped
        // list counts as full.
        return true;
    }

    @Override
    public Iterator<E> iterator() {
        // Plain iteration is wrapped in UnmodifiableIterator rather than in FixedSizeListIterator.
        return UnmodifiableIterator.decorate(decorated().iterator());
    }

    @Override
    public int lastIndexOf(Object object) {
        return decorated().lastIndexOf(object);
    }

    @Override
    public ListIterator<E> listIterator() {
        // Starts at position 0, the same as listIterator(0).
        return new FixedSizeListIterator(decorated().listIterator(0));
    }

    @Override
    public E remove(int index) {
        throw new UnsupportedOperationException("List is fixed size");
    }

    @Override
    public boolean removeAll(Collection<?> coll) {
        throw new UnsupportedOperationException("List is fixed size");
    }

    @Override
    public boolean retainAll(Collection<?> coll) {
        throw new UnsupportedOperationException("List is fixed size");
    }

    @Override
    public E set(int index, E object) {
        // Replacing an element keeps the size unchanged, so set is allowed and returns the
        // previous element from the wrapped list.
        return decorated().set(index, object);
    }

    @Override
    public List<E> subList(int fromIndexInclusive, int toIndexExclusive) {
        // The sub-list is a view backed by the wrapped list, so wrapping it again stops callers
        // from growing or shrinking the parent through it. For example, subList(1, 3) of a
        // five-element list gives a fixed two-element view.
        List<E> sub = decorated().subList(fromIndexInclusive, toIndexExclusive);
        return new FixedSizeList<>(sub);
    }

    @Override
    public boolean add(E object) {
        throw new UnsupportedOperationException("List is fixed size");
    }

    @Override
    public boolean addAll(Collection<? extends E> coll) {
        throw new UnsupportedOperationException("List is fixed size");
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new FixedSizeListIterator(decorated().listIterator(index));
    }

    @Override
    public boolean remove(Object object) {
        throw new UnsupportedOperationException("List is fixed size");
    }

    /**
     * Inner class iterator.
     */
    public class FixedSizeListIterator extends ListIteratorWrapper<E> {

        /**
         * Create a wrapped iterator.
         *
         * @param iterator the iterator to wrap
         */
        public FixedSizeListIterator(ListIterator<E> iterator) {
            // Non-static inner class, so each iterator belongs to an enclosing list instance. Only
            // add and remove are overridden here.
            super(iterator);
        }

        @Override
        public void add(Object object) {
            throw new UnsupportedOperationException("List is fixed size");
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("List is fixed size");
        }
    }

}
