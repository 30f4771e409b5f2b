/*
 * Supplies one shared ElementConsumer that ignores every element. readResolve keeps deserialized
 * copies collapsed onto that same instance.
 */
package unnamed;

import java.io.Serializable;

public final class NoOpConsumer<E> implements ElementConsumer<E>, Serializable {
    /**
     * Raw and untyped, so getInstance can hand it out for any E.
     */
    public static final ElementConsumer NOOP = new NoOpConsumer();
    private static final long serialVersionUID = 3518477308466486130L;

    public static <E> ElementConsumer<E> getInstance() {
        return NOOP;
    }

    private Object readResolve() {
        return NOOP;
    }

    @Override
    public void accept(E e) {
    }
}
