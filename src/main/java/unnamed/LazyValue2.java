/*
 * Computes a value once and caches it. The first caller to claim computing runs compute and stores
 * the result, while other callers loop until a non-null value appears. A failed compute clears the
 * claim and rethrows, so a later call can try again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class LazyValue2<T extends Object> implements ThrowingSupplier<T> {


  public final AtomicReference<LazyValue2<T>> computing = new AtomicReference<>();


  public final AtomicReference<T> value = new AtomicReference<>();

  @Override
  public final T get() throws ComputeException {

    while (true) {
      final T v = value.get();

      if (v != null) {

        return v;
      } else {
        if (computing.compareAndSet(null, this)) {
          try {
            value.set(compute());
          } catch (Throwable t) {
            computing.set(null);
            throw t;
          }
        }
      }

    }
  }


  public abstract T compute() throws ComputeException;


}
