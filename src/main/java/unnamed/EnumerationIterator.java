/*
 * Adapts an Enumeration to the Iterator interface, so that hasNext and next forward to it. Removal
 * always throws, because an Enumeration has no way to delete elements.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

public class EnumerationIterator implements Iterator {
    public final EnumerationView owner;
    public final Enumeration enumeration;

    public EnumerationIterator(EnumerationView owner, Enumeration enumeration) {
        this.owner = owner;
        this.enumeration = enumeration;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.enumeration.hasMoreElements();
    }

    @Override // java.util.Iterator
    public Object next() {
        return this.enumeration.nextElement();
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
