/*
 * Implements four callback interfaces with empty methods, so one object can be plugged in wherever
 * entity lookup, error reporting, content events or error handling is required. Every content
 * event, warning and error is dropped without effect. Only fatalError acts, by rethrowing the
 * failure it receives, and resolveEntity answers null.
 */
package unnamed;

import java.io.IOException;

public class NoOpHandler implements EntityLookup, ErrorReporter, ContentListener, ErrorHandler {
    @Override
    public ResolvedInput resolveEntity(String publicId, String systemId) throws IOException, WrappedException {
        // Null for every publicId and systemId pair, so no replacement input ever comes from here.
        return null;
    }

    @Override
    public void processingInstruction(String target, String data) throws WrappedException {
    }

    @Override
    public void startDocument() throws WrappedException {
    }

    @Override
    public void endDocument() throws WrappedException {
    }

    @Override
    public void warning(ParseFailure exception) throws WrappedException {
    }

    @Override
    public void fatalError(ParseFailure exception) throws WrappedException {
        // Rethrows the same failure object, so a fatal problem reaches the caller as an exception
        // instead of vanishing like warnings and errors.
        throw exception;
    }

    @Override
    public void error(ParseFailure exception) throws WrappedException {
    }

    @Override
    public void notationDecl(String name, String publicId, String systemId) throws WrappedException {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws WrappedException {
    }

    @Override
    public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName) throws WrappedException {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws WrappedException {
    }

    @Override
    public void setDocumentLocator(EncodingBase locator) {
    }

    @Override
    public void startElement(String uri, String localName, String qName, AttributeSet attributes) throws WrappedException {
    }

    @Override
    public void characters(char[] chars, int start, int length) throws WrappedException {
    }

    @Override
    public void ignorableWhitespace(char[] chars, int start, int length) throws WrappedException {
    }

    @Override
    public void endPrefixMapping(String prefix) throws WrappedException {
    }

    @Override
    public void skippedEntity(String name) throws WrappedException {
    }
}
