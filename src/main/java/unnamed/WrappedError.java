/*
 * An Error that carries an optional Exception. getMessage falls back to the exception's message
 * only when the Error's own message is null; for example, new WrappedError(ex, null) reports
 * ex.getMessage().
 */
package unnamed;

/**
 * Error that wraps an exception.
 */
public class WrappedError extends Error {

    public WrappedError() {
        this.exception = null;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String getMessage() {
        String errorMessage = super.getMessage();
        if (errorMessage == null && exception != null) {
            errorMessage = exception.getMessage();
        }
        return errorMessage;
    }

    public WrappedError(Exception exception) {
        // A null exception makes toString() throw NullPointerException before the field is set.
        super(exception.toString());
        this.exception = exception;
    }

    public WrappedError(Exception exception, String message) {
        super(message);
        this.exception = exception;
    }

    public WrappedError(String message ) {
        super(message);
        exception = null;
    }

    public Exception exception;
}
