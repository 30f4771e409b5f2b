package unnamed;

/**
 * Runnable-like functional interface whose run may throw the checked type E.
 */
@FunctionalInterface public interface ThrowingRunnable<E extends Throwable>
{
   void run() throws E;
}
