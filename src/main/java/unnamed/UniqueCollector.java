/*
 * A predicate that records each item in a HashSet, and whose add returns whether the item was new.
 * The first add of a value returns true and any repeat returns false.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public final class UniqueCollector<T> implements ValuePredicate<T>, Serializable {

    private static final long serialVersionUID = -3319417438027438040L;
    public final Set<T> items = new HashSet<T>();

    /**
     * @return a new {@link ValuePredicate}
     */
    public static <T> ValuePredicate<T> create() {
      return new UniqueCollector<T>();
    }

    /** {@inheritDoc} */
    @Override
    public boolean add(T item) {
      return this.items.add(item);
    }
}
