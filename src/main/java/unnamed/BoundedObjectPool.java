/*
 * Linked list that keeps removed nodes in a free list capped at maxSize and hands them back from
 * createNode instead of allocating new ones. The free list is singly linked through each node's
 * next field, starting at head, and size counts its nodes. head and size are transient, so a
 * deserialized list starts with an empty pool, while maxSize and the elements written by
 * writeNodes are restored.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

public class BoundedObjectPool<E> extends LinkedListBase<E>
  implements Serializable
{
  public static final int DEFAULT_MAX_SIZE = 20;
  private static final long serialVersionUID = 6897789178562232073L;
  public transient LinkedListBase.Node<E> head;
  public transient int size;
  public int maxSize;

  public BoundedObjectPool()
  {
    this(20);
  }

  public BoundedObjectPool(int maxSize)
  {
    this.maxSize = maxSize;
    init();
  }

  public BoundedObjectPool(Collection<? extends E> collection)
  {
    super(collection);
    // Set after super(collection), so any pooling reached from the superclass constructor sees
    // maxSize 0, where isPoolFull is already true.
    maxSize = 20;
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    readNodes(in);
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    out.defaultWriteObject();
    writeNodes(out);
  }

  public void addToPool(LinkedListBase.Node<E> node)
  {
    if (isPoolFull())
      return;
    LinkedListBase.Node<E> nextCachedNode = head;
    node.previous = null;
    node.next = nextCachedNode;
    // Clearing the value stops a pooled node from still referring to the removed element.
    node.setValue(null);
    head = node;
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
    LinkedListBase.Node<E> cachedNode = head;
    head = cachedNode.next;
    cachedNode.next = null;
    int i = size - 1; size = i;
    return cachedNode;
  }

  public boolean isPoolFull()
  {
    return size >= maxSize;
  }

  public void setMaxSize(int maxSize)
  {
    this.maxSize = maxSize;
    trim();
  }

  public void trim()
  {
    while (size > maxSize)
      removeFromPool();
  }

  @Override
  public LinkedListBase.Node<E> createNode(E value)
  {
    LinkedListBase.Node<E> cachedNode = removeFromPool();
    if (cachedNode == null)
      return super.createNode(value);
    cachedNode.setValue(value);
    return cachedNode;
  }

  @Override
  public void removeAllNodes()
  {
    // Pools only as many nodes as there are free slots: listSize 8, maxSize 20 and size 15 give 5.
    int i = Math.min(this.listSize, maxSize - size);
    LinkedListBase.Node node = header.next;
    for (int j = 0; j < i; j++)
    {
      // Saved first because addToPool overwrites node.next.
      LinkedListBase.Node next = node.next;
      addToPool(node);

      node = next;
    }
    super.removeAllNodes();
  }

  @Override
  public void removeNode(LinkedListBase.Node<E> paramd)
  {
    super.removeNode(paramd);
    addToPool(paramd);
  }
}
