package unnamed;

import org.apache.commons.collections4.Transformer;

import java.io.Serializable;

import org.apache.commons.collections4.FunctorException;

/**
 * <p>
 * Transformer that always throws a {@link FunctorException}, whatever the input.
 * </p>
 *
 * @param <I> Input given to this particular transformer.
 * @param <O> Output type of this transformer.
 */
public final class ThrowingTransformer<I,O> implements Transformer<I,O>, Serializable {

    /**
     * Must stay fixed so serialized instances can still be read.
     */
    private static final long serialVersionUID = 7179106032121985545L;

    /**
     * Singleton instance.
     */
    public static final Transformer INSTANCE = new ThrowingTransformer<>();

    /**
     * Singleton pattern instance access.
     */
    @SuppressWarnings("unchecked")
    public static <I,O> Transformer<I,O> getInstance() {
        // One raw instance serves every type pairing, because transform() never produces an O.
        return INSTANCE;
    }

    /**
     * Throw an exception no matter what the input is.
     *
     * @param input Ignored.
     * @return Never returns; always throws a {@link FunctorException}.
     */
    public O transform(final I input) {
        // Every call throws, whatever the input.
        throw new FunctorException("ExceptionTransformer invoked");
    }

    /**
     * Keeps the singleton on deserialization.
     *
     * @return Permanent instance of the transformer.
     */
    private Object readResolve() {
        // Replaces any deserialized copy with INSTANCE, so identity checks against it still hold.
        return INSTANCE;
    }

}
