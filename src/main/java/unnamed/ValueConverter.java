/*
 * Converts a double to an int; identity() hands out the shared IDENTITY, which returns 0 for every
 * input.
 */
package unnamed;

@FunctionalInterface
public interface ValueConverter<E extends Throwable> {

    static <E extends Throwable> ValueConverter<E> identity() {
        return IDENTITY;
    }

    int convert(double value) throws E;

    static int zero(double value) throws Throwable { return 0; }

    ValueConverter IDENTITY = d -> zero(d);
}
