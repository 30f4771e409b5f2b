/*
 * Unchecked-style error type that carries an optional message through to the WrappedException
 * constructors.
 */
package unnamed;

public class DetailedError extends WrappedException {
    /**
     * because it's {@link java.io.Serializable}
     */
    static final long serialVersionUID = -1422818934641823846L;

    public DetailedError() {
        super();
    }

    public DetailedError(String message) {
        super(message);
    }
}
