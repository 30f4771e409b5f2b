/*
 * Supplies one shared predicate that is true only for null. readResolve makes deserialization
 * return that same instance rather than a copy.
 */
package unnamed;

import java.io.Serializable;

public final class NullPredicate<T> implements ValuePredicate<T>, Serializable {
    public static final ValuePredicate INSTANCE = new NullPredicate();
    private static final long serialVersionUID = 7533784454832764388L;

    public static <T> ValuePredicate<T> getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public boolean test(T t) {
        return t == null;
    }
}
