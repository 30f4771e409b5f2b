/*
 * Queue decorator that checks each element against a predicate before offer inserts it; the read
 * and removal methods go straight to the wrapped queue, and decorate is a static shortcut for the
 * constructor.
 */
package unnamed;

import java.util.Queue;

public class PredicatedQueue<E> extends PredicatedCollection<E> implements Queue<E> {

    private static final long serialVersionUID = 2307609000539943581L;

    public static <E> PredicatedQueue<E> decorate(Queue<E> queue, ValuePredicate<? super E> predicate) {
        return new PredicatedQueue<E>(queue, predicate);
    }

    public PredicatedQueue(Queue<E> queue, ValuePredicate<? super E> predicate) {
        super(queue, predicate);
    }

    @Override
    public Queue<E> getQueue() {
        return (Queue<E>) super.getQueue();
    }

    public E element() {
        return getQueue().element();
    }

    public boolean offer(E e) {
        // The check runs before the wrapped queue sees the element.
        validate(e);
        return getQueue().offer(e);
    }

    public E peek() {
        return getQueue().peek();
    }

    public E poll() {
        return getQueue().poll();
    }

    public E remove() {
        return getQueue().remove();
    }
}
