package unnamed;

import java.io.Serializable;

/**
 * PredicateFunction returns the result of a predicate as a Boolean.
 * The function calls the predicate with the input parameter and returns what the predicate returns.
 */
public class PredicateFunction<T> implements Transformer<T,Boolean>, Serializable {

    private static final long serialVersionUID = 5278818408044349346L;

    /**
     * May be null when built through the constructor; only of() rejects null.
     */
    public final ValuePredicate<? super T> predicate;

    /**
     * Creates the transformer.
     *
     */
    public PredicateFunction(ValuePredicate<? super T> predicate) {
        // No null check here. A null predicate fails only later, with a NullPointerException in
        // apply.
        super();
        this.predicate = predicate;
    }

    /**
     * Creates an instance of {@code PredicateFunction} that wraps the specified {@code predicate}.
     *
     * @param ValuePredicate  the predicate to wrap, must not be null
     * @return the {@code PredicateFunction} instance
     * @throws IllegalArgumentException if the predicate is null
     */
    public static <T> Transformer<T, Boolean> of(final ValuePredicate<? super T> ValuePredicate) {
        if (ValuePredicate == null) {
            throw new IllegalArgumentException("Predicate must not be null");
        }
        return new PredicateFunction<>(ValuePredicate);
    }

    /**
     * Gets the underlying predicate.
     *
     * @return the predicate
     */
    public ValuePredicate<? super T> getPredicate() {
        return this.predicate;
    }

    @Override
    public Boolean apply(T input) {
        return predicate.evaluate(input);
    }
}
