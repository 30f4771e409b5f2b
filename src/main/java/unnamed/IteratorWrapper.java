/*
 * Base for iterators that walk a source iterator and present its elements as another type. hasNext
 * and remove go straight to the source, while next is left to subclasses, which convert each
 * source element.
 */
package unnamed;

import java.util.Iterator;

public abstract class IteratorWrapper<I, O> implements Iterator<O>
{
    public final Iterator<I> source;
    
    public IteratorWrapper(final Iterator<I> iterator) {
        if (iterator == null) {
            throw new NullPointerException("Iterator must not be null");
        }
        this.source = iterator;
    }
    
    public Iterator<I> getSource() {
        return this.source;
    }
    
    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }
    
    @Override
    public void remove() {
        this.source.remove();
    }
}
