/*
 * CodedException with five constructors. All of them end in the three-argument one, passing null
 * for whichever of message, detail and cause the caller leaves out.
 */
package unnamed;

public class ChainedException
extends CodedException {
    public ChainedException(String message) {
        this(message, null, null);
    }

    public ChainedException(String message, String detail) {
        this(message, detail, null);
    }

    public ChainedException(String message, String detail, Throwable throwable) {
        super(message, detail, throwable);
    }

    public ChainedException(String message, Throwable throwable) {
        this(message, null, throwable);
    }

    /**
     * Message and detail are both null here; only the cause is kept.
     */
    public ChainedException(Throwable throwable) {
        this(null, null, throwable);
    }
}
