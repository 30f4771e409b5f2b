/*
 * Forwards each SubMapView operation to the wrapped view: key and value access, forward and
 * backward movement, removal and setValue. The wrapped view is fixed at construction and exposed
 * through getIterator.
 */
package unnamed;

public class OrderedMapIteratorDecorator<K, V> implements SubMapView<K, V> {

    public final SubMapView<K, V> iterator;

    public OrderedMapIteratorDecorator(final SubMapView<K, V> iterator) {
        super();
        // Rejects null here, so later forwarding calls never reach a null delegate.
        if (iterator == null) {
            throw new NullPointerException("OrderedMapIterator must not be null");
        }
        this.iterator = iterator;
    }

    public SubMapView<K, V> getIterator() {
        return iterator;
    }

    @Override
    public K getKey() {
        return iterator.getKey();
    }

    @Override
    public V getValue() {
        return iterator.getValue();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public K next() {
        return iterator.next();
    }

    @Override
    public K previous() {
        return iterator.previous();
    }

    @Override
    public void remove() {
        // remove and setValue act on the wrapped view's current entry, so they follow its rules on
        // which moves must come first.
        iterator.remove();
    }

    @Override
    public V setValue(final V value) {
        return iterator.setValue(value);
    }
    
}
