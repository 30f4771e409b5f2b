package unnamed;

import org.apache.commons.collections4.Transformer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * <p>
 * Iterator used to deliver values from a chain of possibly-nested {@link Iterator}s. This class
 * effectively <i>flattens</i> the nodes in the chain, optionally passing each element through a transformer.
 * </p>
 *
 * @param <E> The type of value the iterator returns in-spite of the fact that it may iterate other iterators.
 */
public class FlatteningIterator<E> implements Iterator<E> {

    /**
     * {@link Deque} to move between the current {@link Iterator} and any nested fellows.
     */
    public final Deque<Iterator<? extends E>> iteratorStack;
    /**
     * The current {@link Iterator} being used to fetch elements from the iterator.
     */
    public Iterator<? extends E> currentIterator;
    /**
     * Transformer applied to the evaluated elements in this iterator.
     */
    public final Transformer<? super E,? extends E> transformer;
    /**
     * Value which will be the output of the next {@link #next()} call.
     */
    public E nextValue;
    /**
     * {@link Iterator} that produced the value last returned by {@link #next()}; used by {@link #remove()}.
     */
    public Iterator<? extends E> lastIterator;
    /**
     * Holds the single value when starting from non-iterator.
     */
    public E singleValue;
    /**
     * <code>true</code> if there is another value to be served up.
     */
    public boolean nextReady;

    /**
     * Create a new iterator with the root element that will be iterated.
     *
     * @param value       Element which may be an {@link Iterator}.
     * @param transformer Transformer applied to each element, may be <code>null</code>.
     */
    public FlatteningIterator(E value, Transformer<? super E,? extends E> transformer) {
        // Holds suspended outer iterators while a nested one is drained. The last pushed is
        // resumed first. The capacity of 8 is only a starting size.
        this.iteratorStack = new ArrayDeque<>(8);
        // We are either given a single value or a single iterator.
        if (value instanceof Iterator) {
            // Elements of this iterator are assumed to be E or further iterators. The cast is
            // unchecked.
            currentIterator = (Iterator<E>)value;
        } else {
            singleValue = value;
        }
        nextReady = false;
        this.transformer = transformer;
    }

    /**
     * Create a new iterator over the given iterator without a transformer.
     *
     * @param copy Iterator from which to start.
     */
    public FlatteningIterator(Iterator<? extends E> copy) {
        this.iteratorStack = new ArrayDeque<>(8);
        currentIterator = copy;
        transformer = null;
        nextReady = false;
    }

    /**
     * Set the next value to be returned.
     *
     * @param value Value that was found.
     */
    @SuppressWarnings("unchecked")
    public void setNextValue(E value) {
        // If the next element is an iterator, descend into it; otherwise it is the next value.
        if (value instanceof Iterator) {
            // An element that is itself an iterator is never returned. It becomes the current
            // iterator, and its own elements are served first.
            advanceIterator((Iterator<E>)value);
        } else {
            nextValue = value;
            nextReady = true;
        }
    }

    /**
     * Move the iterator forward and/or to another one. If the current one is exhausted,
     * traversal resumes with the most recently suspended one.
     *
     * @param iter Next iterator.
     */
    public void advanceIterator(Iterator<? extends E> iter) {
        // When re-entered with the current iterator, it must not be pushed. Otherwise it would be
        // resumed again after it runs out.
        if (iter != currentIterator) {
            if (currentIterator != null) {
                // Continue this one later
                iteratorStack.push(currentIterator);
            }
            currentIterator = iter;
        }
        // Stops as soon as one value is ready, so at most one element is read ahead. A transformer
        // result that is an iterator is descended into as well.
        while (currentIterator.hasNext() && !nextReady) {
            // Transform this value and keep walking.
            E value = currentIterator.next();
            if (transformer != null) {
                value = transformer.transform(value);
            }
            setNextValue(value);
        }
        // Leaving nextReady false with an empty stack is how exhaustion is signalled.
        if (! nextReady && !iteratorStack.isEmpty()) {
            // Resume the most recently suspended iterator.
            advanceIterator(currentIterator = iteratorStack.pop());
        }
    }

    /**
     * Fetch the next matched value.
     */
    public void fetchNext() {
        // Already know
        if (nextReady) {
            // Repeated hasNext() calls do not consume further elements.
            return;
        }
        // No iterator: use the single root value.
        if (currentIterator == null) {
            // Have some value?
            if (singleValue != null) {
                // Run through transformer.
                if (transformer != null) {
                    // A null root value yields an empty iteration. A transformed root that is an
                    // iterator is walked like any other.
                    setNextValue(transformer.transform(singleValue));
                } else {
                    setNextValue(singleValue);
                }
                // No longer needed.
                singleValue = null;
            }
        } else {
            advanceIterator(currentIterator);
        }
    }

    /**
     * Are we done yet?
     *
     * @return <tt>true</tt> if there are more elements that can be returned, <tt>false</tt> otherwise.
     */
    public boolean hasNext() {
        fetchNext();
        return nextReady;
    }

    /**
     * Return the next object.
     *
     * @return Next non-iterator object found.
     **/
    public E next() {
        fetchNext();
        if (! nextReady) {
            throw new NoSuchElementException("No more elements in the iteration");
        }
        // Remember the iterator that produced this value so remove() can use it.
        lastIterator = currentIterator;
        E value = nextValue;
        // Clears the reference so a returned value is not kept alive here.
        nextValue = null;
        nextReady = false;
        return value;
    }

    /**
     * Remove the last returned element from the iterator that produced it.
     *
     * @throws IllegalStateException If there is no element to remove.
     */
    public void remove() {
        // Null before the first next(), for a non-iterator root, and after a remove().
        if (lastIterator == null) {
            throw new IllegalStateException("Iterator remove() cannot be called at this time");
        }
        lastIterator.remove();
        // Clearing it makes a second remove() for the same element throw.
        lastIterator = null;
    }

}
