package unnamed;

/**
 * A function whose apply may be interrupted; InterruptedException is the only checked exception it
 * may throw.
 */
public interface ThrowingFunction<I, O> {
    O apply(I input) throws InterruptedException;
}
