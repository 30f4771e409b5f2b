/*
 * Creates its value on first use and caches it in an AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class LazyValue<T> implements ThrowingSupplier<T>
{
  public final AtomicReference<T> reference = new AtomicReference<>();

  @Override
  public T get() throws SupplierException
  {
    T result = reference.get();
    if ( result == null)
    {
      result = create();

      // If threads race, each may call create(), but all of them return the first stored result; a
      // null from create() is never cached.
      if ( !reference.compareAndSet(null, result))
      {
        result = reference.get();
      }
    }
    return result;
  }

  public abstract T create() throws SupplierException;
}
