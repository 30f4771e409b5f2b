/*
 * Map contract that adds a fixed capacity and a check for whether that capacity has been reached.
 */
package unnamed;

public abstract interface BoundedMap<K, V>
  extends MapBase<K, V>
{
  public abstract int capacity();
  
  public abstract boolean isFull();
}
