package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * PeekingIterator: instances based on another Iterator, and allows the query for subsequent values without advancing the iteration
 */
public class PeekingIterator< E1 > implements Iterator< E1 > {


    /**
     * The wrapped iterator.
     */
    public final Iterator< ? extends E1 > iterator;


    /**
     * The element fetched ahead while {@code hasPeeked} is true, otherwise null.
     */
    public E1 peekedElement;


    /**
     * Whether an element has been fetched ahead.
     */
    public boolean hasPeeked = false;


    /**
     * Set once the wrapped iterator runs out. After that, hasNext is false and the wrapped
     * iterator is never queried again.
     */
    public boolean exhausted = false;


    public PeekingIterator ( final Iterator< ? extends E1 > iterator ) {this.iterator = iterator;}


    /**
     * Returns the given iterator as a PeekingIterator, wrapping it unless it already is one.
     */
    public static < E1 > PeekingIterator< E1 > of ( final Iterator< ? extends E1 > iterator ) {
        if ( iterator == null ) {
            throw new NullPointerException( "Iterator must not be null" );
        }
        if ( iterator instanceof PeekingIterator< ? > ) {
            return ( PeekingIterator< E1 > ) iterator; // wildcard type is of E1, so cast is safe
        }
        return new PeekingIterator<>( iterator );
    }


    /**
     * Like peek, but throws NoSuchElementException at the end instead of returning null, so a null
     * element can be told apart from the end.
     */
    public E1 element () {
        prefetch();
        if ( exhausted ) {
            throw new NoSuchElementException();
        }
        return peekedElement;
    }


    /**
     * Fetches the next element ahead unless one is already held or the iterator is exhausted.
     */
    public final void prefetch () {
        if ( !exhausted && !hasPeeked ) {
            if ( iterator.hasNext() ) {
                peekedElement = iterator.next();
                hasPeeked = true;
            }
            else {
                exhausted = true;
                peekedElement = null;
                hasPeeked = false;
            }
        }
    }


    @Override public boolean hasNext () {
        if ( exhausted ) {
            return false;
        }
        // A held element still counts even if the wrapped iterator has since run out.
        return ( hasPeeked ) ? true : iterator.hasNext();
    }


    @Override public E1 next () {
        if ( !hasNext() ) {
            throw new NoSuchElementException();
        }
        // The held element is returned first, so peeking never skips an element.
        final E1 result = hasPeeked ? peekedElement : iterator.next();
        peekedElement = null;
        hasPeeked = false;
        return result;
    }


    /**
     * Returns null both at the end and for a null element. Use hasNext or element to tell them
     * apart.
     */
    public E1 peek () {
        prefetch();
        return exhausted ? null : peekedElement;
    }


    @Override public void remove () {
        // After a peek, the wrapped iterator's last element is the peeked one, so its remove would
        // delete that element rather than the last one returned here.
        if ( hasPeeked ) {
            throw new IllegalStateException( "peek() or element() called before remove()" );
        }
        iterator.remove();
    }
}
