/*
 * Functional interface combining two ints into one int, which may throw exception type E.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingIntBinaryOperator<E extends Throwable> {
    public int applyAsInt(int left, int right) throws E;
}
