/*
 * ErrorHandler that forwards each warning, error and fatal error to the ParseErrorListener
 * returned by delegate(), asking for it again on every report. When that listener is an
 * ErrorHandlerWrapper, the ParseFailure goes unchanged to the handler it wraps. Any other listener
 * gets the failure converted by ErrorHandlerWrapper.toParseException, with empty strings as the
 * first two arguments.
 */
package unnamed;

public abstract class DelegatingHandler implements ErrorHandler {
    @Override
    public void warning(ParseFailure exception) throws WrappedException {
        ParseErrorListener parseErrorListener = this.delegate();
        // Unwrapping skips the conversion, so the wrapped handler receives the original failure
        // object.
        if (parseErrorListener instanceof ErrorHandlerWrapper) {
            ErrorHandlerWrapper wrapper = (ErrorHandlerWrapper)parseErrorListener;
            wrapper.handler.warning(exception);
        } else {
            parseErrorListener.warning("", "", ErrorHandlerWrapper.toParseException(exception));
        }
    }

    @Override
    public void error(ParseFailure exception) throws WrappedException {
        ParseErrorListener parseErrorListener = this.delegate();
        if (parseErrorListener instanceof ErrorHandlerWrapper) {
            ErrorHandlerWrapper wrapper = (ErrorHandlerWrapper)parseErrorListener;
            wrapper.handler.error(exception);
        } else {
            parseErrorListener.error("", "", ErrorHandlerWrapper.toParseException(exception));
        }
    }

    @Override
    public void fatalError(ParseFailure exception) throws WrappedException {
        ParseErrorListener parseErrorListener = this.delegate();
        if (parseErrorListener instanceof ErrorHandlerWrapper) {
            ErrorHandlerWrapper wrapper = (ErrorHandlerWrapper)parseErrorListener;
            wrapper.handler.fatalError(exception);
        } else {
            parseErrorListener.fatalError("", "", ErrorHandlerWrapper.toParseException(exception));
        }
    }

    /**
     * Supplies the listener on each report with no caching, so a subclass may return a different
     * one per call.
     */
    public abstract ParseErrorListener delegate();
}
