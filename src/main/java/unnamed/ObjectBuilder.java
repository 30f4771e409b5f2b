/*
 * A functional interface whose single method produces a value of type T.
 */
package unnamed;

@FunctionalInterface
public interface ObjectBuilder<T> {
	T build();
}
