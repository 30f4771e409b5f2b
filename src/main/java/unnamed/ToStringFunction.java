package unnamed;

import org.apache.commons.collections4.Transformer;

import java.io.Serializable;

/**
 * Transformer implementation that returns the String value of the input object.
 *
 *
 */
public final class ToStringFunction<T> implements Transformer<T, String>, Serializable {

    /** Serial version UID */
    private static final long   serialVersionUID = 7511110693171758606L;

    /**
     * Singleton instance of the Transformer
     */
    public static final Transformer<Object, String> INSTANCE = new ToStringFunction<>();

    /**
     * Gets the singleton instance of ToStringFunction
     *
     * @param <T> the type of objects this Transformer transforms
     * @return the singleton instance
     */
    @SuppressWarnings("unchecked")
    public static <T> Transformer<T, String> getInstance() {
        // The unchecked cast holds because transform accepts any object.
        return (Transformer<T, String>) INSTANCE;
    }

    /**
     * Read resolve
     * @return the singleton instance
     */
    private Object readResolve() {
        // Deserialized copies are replaced by INSTANCE, keeping the singleton single.
        return INSTANCE;
    }

    /**
     * Transforms the input object (leaving it unchanged) into a String
     * using <code>String.valueOf</code>.
     *
     * @param input the object to transform.
     * @return the input as a String
     */
    @Override
    public String transform(final T input) {
        // A null input becomes the string "null", not a null result.
        return String.valueOf(input);
    }
}
