/*
 * Handles one text line against a ContextHandler2, reporting failure as FormattedMessageException.
 */
package unnamed;

public interface ResponseHandler {
    void handle(String line, ContextHandler2 pi) throws FormattedMessageException;
}
