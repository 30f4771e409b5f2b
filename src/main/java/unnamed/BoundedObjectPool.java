package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

/**
 * Recycles list nodes in a singly linked stack starting at head, capped at maxSize.
 */
public class BoundedObjectPool<E> extends LinkedListBase<E>
  implements Serializable
{
  public static final int DEFAULT_MAX_SIZE = 20;
  private static final long serialVersionUID = 6897789178562232073L;
  /**
   * head and size are transient, so the pool is empty after deserialization while maxSize is
   * restored.
   */
  public transient LinkedListBase.Node<E> head;
  public transient int size;
  public int maxSize;

  public BoundedObjectPool()
  {
    this(20);
  }

  public BoundedObjectPool(int paramInt)
  {
    this.maxSize = paramInt;
    init();
  }

  public BoundedObjectPool(Collection<? extends E> paramCollection)
  {
    super(paramCollection);
    maxSize = 20;
  }

  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    paramObjectInputStream.defaultReadObject();
    readNodes(paramObjectInputStream);
  }

  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.defaultWriteObject();
    writeNodes(paramObjectOutputStream);
  }

  public void addToPool(LinkedListBase.Node<E> paramd)
  {
    if (isPoolFull())
      return;
    LinkedListBase.Node<E> locald = head;
    paramd.previous = null;
    paramd.next = locald;
    // Clearing the value keeps pooled nodes from holding on to removed elements.
    paramd.setValue(null);
    head = paramd;
    size = (1 + size);
  }

  public int getMaxSize()
  {
    return this.maxSize;
  }

  public LinkedListBase.Node<E> removeFromPool()
  {
    if (size == 0)
      return null;
    LinkedListBase.Node<E> locald = head;
    head = locald.next;
    locald.next = null;
    int i = size - 1; size = i;
    return locald;
  }

  public boolean isPoolFull()
  {
    return size >= maxSize;
  }

  public void setMaxSize(int paramInt)
  {
    // Lowering the limit discards pooled nodes down to the new size.
    maxSize = paramInt;
    trim();
  }

  public void trim()
  {
    while (size > maxSize)
      removeFromPool();
  }

  @Override
  public LinkedListBase.Node<E> createNode(E paramObject)
  {
    LinkedListBase.Node<E> locald = removeFromPool();
    if (locald == null)
      return super.createNode(paramObject);
    locald.setValue(paramObject);
    return locald;
  }

  @Override
  public void removeAllNodes()
  {
    // Only as many nodes as the pool has free slots are recycled. For example, listSize 30,
    // maxSize 20 and size 5 recycle 15 nodes.
    int i = Math.min(this.listSize, maxSize - size);
    LinkedListBase.Node locald = header.next;
    for (int j = 0; j < i; j++)
    {
      // next must be read before addToPool, because addToPool overwrites it.
      LinkedListBase.Node localObject1 = locald.next;
      addToPool(locald);

      locald = localObject1;
    }
    super.removeAllNodes();
  }

  @Override
  public void removeNode(LinkedListBase.Node<E> paramd)
  {
    // super unlinks the node first; addToPool then overwrites its links.
    super.removeNode(paramd);
    addToPool(paramd);
  }
}
