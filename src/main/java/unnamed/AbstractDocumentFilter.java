/*
 * Provides a base pipeline stage that accepts document, DTD and content-model callbacks and does
 * nothing with most of them, so subclasses override only the events they need. The constructor
 * registers the instance with the component manager under all three filter roles. The setters
 * store the downstream handler, error handler and next filter in public fields that subclasses
 * read directly. The only state kept here is the started flag, which is true between startDtd and
 * endDtd; reset also clears it, so a reused instance does not carry it into the next parse.
 * emptyElement is expressed through startElement and endElement, so overriding those two covers
 * empty elements too.
 */
package unnamed;

import org.apache.xerces.xni.XNIException;

/**
 * Declared abstract although it has no abstract methods, so it can only be instantiated through a
 * subclass.
 */
public abstract class AbstractDocumentFilter
        extends ParserComponent
        implements Filter, DtdFilter, ContentModelFilter {

    /**
     * The document handler.
     */
    public DocumentHandler documentHandler;

    /**
     * The error handler.
     */
    public ErrorHandler errorHandler;

    /**
     * The next filter.
     */
    public Validator nextFilter;

    /**
     * Set by {@link #startDtd} and cleared by {@link #endDtd} and {@link #reset}.
     */
    public boolean started;

    /**
     * Registers this object with the given component manager.
     */
    public AbstractDocumentFilter(ComponentManager componentManager) {
        super(componentManager);
        // The same object is registered three times, once for each interface it implements:
        // Filter, DtdFilter and ContentModelFilter.
        componentManager.registerFilter(this);
        componentManager.registerDtdFilter(this);
        componentManager.registerContentModelFilter(this);
    }

    /**
     * Sets the document handler.
     *
     * @param documentHandler The new document handler.
     */
    @Override
    public void setDocumentHandler(DocumentHandler documentHandler) {
        // Stored as given, with no null check; this class never calls any of the three stored
        // references itself, so a null value matters only to subclasses that forward events
        // through them.
        this.documentHandler = documentHandler;
    }

    /**
     * Returns the document handler.
     */
    @Override
    public DocumentHandler getDocumentHandler() {
        return documentHandler;
    }

    /** Sets the error handler. */
    @Override
    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /** Returns the error handler. */
    @Override
    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    /** Sets the next filter. */
    @Override
    public void setNextFilter(Validator nextFilter) {
        this.nextFilter = nextFilter;
    }

    /** Returns the next filter. */
    @Override
    public Validator getNextFilter() {
        return nextFilter;
    }

    @Override
    public void reset()
            throws XNIException {
        // The superclass reset runs first, then the DTD flag is cleared. A parse that stopped
        // before reaching endDtd therefore cannot leave started true for the next document.
        super.reset();
        started = false;
    }

    /**
     * The empty overrides from here on make every callback optional. An event a subclass does not
     * override is dropped here rather than passed to documentHandler or nextFilter.
     */
    @Override
    public void startGroup(ObjectStore store) throws XNIException {
    }

    @Override
    public void startCdata(ObjectStore store) throws XNIException {
    }

    @Override
    public void anyContent(ObjectStore store) throws XNIException {
    }

    @Override
    public void endDocument(ObjectStore store) throws XNIException {
    }

    @Override
    public void externalEntityDecl(String name, ResourceIdentifier identifier, ObjectStore store) throws XNIException {
    }
    
    @Override
    public void startParameterEntity(String name, ResourceIdentifier identifier, String encoding, ObjectStore store) throws XNIException {
    }

    @Override
    public void emptyContent(ObjectStore store) throws XNIException {
    }

    @Override
    public void notationDecl(String name, ResourceIdentifier identifier, ObjectStore store) throws XNIException {
    }

    @Override
    public void unparsedEntityDecl(String name, ResourceIdentifier identifier, String notation, ObjectStore store) throws XNIException {
    }


    @Override
    public void processingInstruction(String target, XmlText data, ObjectStore store) throws XNIException {
    }
    
    @Override
    public void contentElement(String elementName, ObjectStore store) throws XNIException {
    }

    @Override
    public void characters(XmlText text, ObjectStore store) throws XNIException {
    }

    @Override
    public void ignoredCharacters(XmlText text, ObjectStore store) throws XNIException {
    }

    @Override
    public void endContentModel(ObjectStore store) throws XNIException {
    }

    @Override
    public void occurrence(
            short occurrence,
            ObjectStore store)
            throws XNIException {
    }

    @Override
    public void endGeneralEntity(String name, ObjectStore store)
            throws XNIException {
    }

    @Override
    public void startDtd(DocumentLocator locator,
                   ObjectStore store)
            throws XNIException {
        // Only startDtd, endDtd and reset touch this flag; it is a plain boolean, not a counter,
        // so repeated startDtd calls simply set it again.
        started = true;
    }

    @Override
    public void startContentModel(String elementName, ObjectStore store)
            throws XNIException {
    }

    @Override
    public void separator(
            short separator,
            ObjectStore store)
            throws XNIException {
    }

    @Override
    public void startAttributeList(String elementName, ObjectStore store) throws XNIException {
    }
    
    @Override
    public void endElement(ValidationState state, ObjectStore store)
            throws XNIException {
    }

    @Override
    public void startElement(ValidationState state, ElementAttributes attributes, ObjectStore store)
            throws XNIException {
    }

    /**
     * Reports the element as a start immediately followed by an end.
     */
    @Override
    public void emptyElement(ValidationState state, ElementAttributes attributes, ObjectStore store)
            throws XNIException {
        // Start is reported before end, with the same state and store objects, so a subclass sees
        // an empty element as a start tag followed at once by its end tag. If startElement throws
        // XNIException, the exception propagates and endElement is never called.
        startElement(state, attributes, store);
        endElement(state, store);
    }

    @Override
    public void endParameterEntity(String name, ObjectStore store) throws XNIException {
    }

    @Override
    public void startConditional(short type, ObjectStore store) throws XNIException {
    }

    @Override
    public void elementDecl(String name, String contentModel, ObjectStore store)
            throws XNIException {
    }

    /**
     * Unlike reset, starting a document leaves the started flag unchanged.
     */
    @Override
    public void startDocument(DocumentLocator locator, String encoding, NamespaceStack namespaceStack, ObjectStore store) throws XNIException {
    }

    @Override
    public void attributeDecl(String elementName, String attributeName,
                  String type, String[] enumeration, String def, XmlText value,
                  XmlText nonNormalizedValue, ObjectStore store) throws XNIException {
    }

    @Override
    public void pcdata(ObjectStore store) throws XNIException {
    }

    @Override
    public void textDecl(String version, String encoding, ObjectStore store)
            throws XNIException {
    }

    @Override
    public void endDtd(ObjectStore store) throws XNIException {
        // Cleared unconditionally, even if startDtd was never called.
        started = false;
    }

    @Override
    public void endConditional(ObjectStore store) throws XNIException {
    }

    @Override
    public void startExternalSubset(ResourceIdentifier identifier, ObjectStore store) throws XNIException {
    }

    @Override
    public void comment(XmlText text, ObjectStore store) throws XNIException {
    }

    @Override
    public void endCdata(ObjectStore store) throws XNIException {
    }

    @Override
    public void ignorableWhitespace(XmlText text, ObjectStore store) throws XNIException {
    }
    @Override
    public void endAttributeList(ObjectStore store) throws XNIException {
    }

    @Override
    public void endGroup(ObjectStore store) throws XNIException {
    }

    @Override
    public void startGeneralEntity(String name, ResourceIdentifier identifier,
                  String encoding, ObjectStore store) throws XNIException {
    }

    @Override
    public void endExternalSubset(ObjectStore store) throws XNIException {
    }

    @Override
    public void xmlDecl(String version, String encoding, String standalone, ObjectStore store) throws XNIException {
    }

    @Override
    public void doctypeDecl(String rootElement, String publicId, String systemId, ObjectStore store)
            throws XNIException {
    }

    @Override
    public void internalEntityDecl(String name, XmlText text, XmlText nonNormalizedText, ObjectStore store)
            throws XNIException {
    }
}
