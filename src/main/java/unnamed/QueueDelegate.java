/*
 * Queue view that forwards every Queue operation unchanged to the wrapped collection held by
 * DelegatingCollection.
 */
package unnamed;

import java.util.Queue;

public abstract class QueueDelegate<E> extends DelegatingCollection<E> implements Queue<E>
{
	private static final long serialVersionUID = -2629815475789577029L;

	public QueueDelegate()
    {
    	
    }
    
    @Override
	public Queue<E> delegate()
    {
        // The cast is unchecked; it relies on the stored delegate actually being a Queue, which
        // the Queue-taking constructor provides.
        return (Queue<E>)super.delegate();
    }

    @Override
	public E element()
    {
        return delegate().element();
    }

    @Override
	public boolean offer( E element )
    {
        return delegate().offer( element );
    }

    @Override
	public E peek()
    {
        return delegate().peek();
    }

    @Override
	public E poll()
    {
        return delegate().poll();
    }

    @Override
	public E remove()
    {
        return delegate().remove();
    }

	/**
	 * Hands the queue to the superclass, where delegate() later retrieves it for each forwarded
	 * call.
	 */
	public QueueDelegate(Queue<E> delegate) {
		super(delegate);
	}
}
