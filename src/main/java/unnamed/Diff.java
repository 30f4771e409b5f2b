package unnamed;

import java.lang.reflect.Type;

/**
 * Abstract base class for a named difference between two values.
 */
public abstract class Diff<T> extends PairBase<T, T> {
    private static final long serialVersionUID = 1l;
    public final String label;
    public final Type valueType;

    /**
     * Create a new diff with a title.
     *
     * @param label name of this {@link Diff}
     */
    public Diff(String label) {
        // Resolves T from the concrete subclass; a subclass of Diff<String> yields String, and
        // Object.class is used when T cannot be resolved.
        this.valueType =
                ObjectHelper.defaultIfNull(
                        (TypeHelper.getTypeArguments(getClass(), Diff.class).get(Diff.class.getTypeParameters()[0])),
                        Object.class);

        this.label = label;
    }

    /**
     * Answers the label for this diff.
     *
     * @return name of this diff
     */
    public final String getLabel() {
        return label;
    }

    public final Type getValueType() {
        return valueType;
    }

    /**
     * Do not use; a diff is immutable.
     *
     * @param  value ignored argument
     *
     * @return nothing
     *
     * @throws UnsupportedOperationException if invoked
     */
    @Override
    public final T setValue(T value) {
        // Always throws; the values cannot be replaced through this method.
        throw new UnsupportedOperationException("Cannot alter Diff object.");
    }

    /**
     * Answers a string representation of the diff.
     *
     * @return string describing the diff
     */
    @Override
    public final String toString() {
        // For label "size", left 1 and right 2 this gives "[size: 1, 2]".
        return String.format("[%s: %s, %s]", label, getLeft(), getRight());
    }
}
