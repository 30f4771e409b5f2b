/*
 * Converts SAX-style callbacks into calls on a DocumentEventSink that takes Xerces-style
 * structures, reusing one element name buffer, one attribute list and one character buffer across
 * events. init must supply the sink and symbol table before the first event. Names are interned
 * through the symbol table unless init says they already are, and empty namespace URIs become
 * null. Each element gets exactly one namespace context push, from its first prefix mapping or
 * from startElement, and one pop in endElement; its declarations can be re-added as xmlns
 * attributes. Each XNIException from the sink, including XMLParseException, leaves as a
 * WrappedException or a LocatedParseException.
 */
package unnamed;

import org.apache.xerces.xni.XNIException;
import org.apache.xerces.xni.parser.XMLParseException;

public final class XmlEventBridge
    implements XmlContentHandler {

	/** Locator passed to the document handler. */
	public final DocumentInfo contentHandler;

	/** Symbol table. */
	public SymbolPool symbolTable;

	/** Namespaces. */
	public SymbolTableBase namespaceContext;

	public boolean skipNamespaceDecls = false;

	/** Configuration. */
	public DocumentEventSink parserConfig;

	/**
	 * Holds the current element's name; startElement and endElement both refill it, so a reference
	 * kept by the sink changes on the next element.
	 */
	public final ValidationState elementBuffer = new ValidationState();

	/**
	 * Cleared and refilled on each startElement.
	 */
	public final XmlAttributes attributesList = new XmlAttributes();

	/**
	 * Shared by characters, ignorableWhitespace and processingInstruction; each call points it at
	 * new data.
	 */
	public final TextSegment charBuffer = new TextSegment();

	/**
	 * Scratch space for building prefixed xmlns names; it is cleared before each use.
	 */
	public final TextSegmentBuffer qnameBuffer = new TextSegmentBuffer();

	/**
	 * Reused in turn for each attribute name and each generated namespace attribute.
	 */
	public final ValidationState attributeBuffer = new ValidationState();

    /**
     * Every path ends in a throw: with no cause it throws a WrappedException carrying the message,
     * a WrappedException cause is rethrown as is, and any other cause is wrapped.
     */
    public static void rethrowXniException(XNIException xe)
        throws WrappedException  {

    	Exception ex = xe.getException();
        if (ex == null) {
            String message = xe.getMessage();
            throw new WrappedException(message);
        }
        else if (ex instanceof WrappedException) {
        	throw (WrappedException) ex;
        }
        throw new WrappedException (ex);
    }

    /**
    * Handles the given xerces exception. If the exception includes
    * another exception, this is rethrown or wrapped in a WrappedException;
    * otherwise a LocatedParseException with the error location is thrown.
    */
    public static void rethrowParseException(XMLParseException xe)
        throws WrappedException {
        // A cause takes precedence over location data; only a parse error without a cause becomes
        // a LocatedParseException.
        Exception ex = xe.getException();
        if (ex != null) {
        	if (ex instanceof WrappedException)
        		throw (WrappedException)ex;
        	else
        		throw new WrappedException(ex);
        }
        // The four values read from the exception fill the location's public id, system id, line
        // and column.
        ParseLocation l = new ParseLocation();
        l.setPublicId(xe.h());
        l.setSystemId(xe.e());
        l.setLineNumber(xe.f());
        l.setColumnNumber(xe.d());
        throw new LocatedParseException(xe.getMessage(), l);
    }



	/**
	 * Create a wrapper object.
	 */
	public XmlEventBridge
	()	{
		// symbolTable and parserConfig stay null until init runs.
		contentHandler = new DocumentInfo();

		namespaceContext = new SymbolTableBase();
	}


    @Override
	public void startDocument()
		throws WrappedException {

		// reset state
		hasPendingElement = true;
		// Resetting clears namespace state left from an earlier document. Setting
		// hasPendingElement just above means the root element, or its first prefix mapping, pushes
		// the first context.
		namespaceContext.reset();

		// call handlers
		try {
			// XMLParseException extends XNIException, so it is caught first to keep its location
			// data; every handler below uses the same order.
			parserConfig.startDocument(contentHandler, null, namespaceContext, null);
		}
		catch (XMLParseException ex) {
			rethrowParseException(ex);
		}
		catch (XNIException ex) {
			rethrowXniException(ex);
		}
	}


    @Override
	public void endDocument()
		throws WrappedException {

		// send end document information
		contentHandler.setLocator(null);
		try {
			parserConfig.endDocument(null);
		}
		catch (XMLParseException ex) {
			rethrowParseException(ex);
		}
		catch (XNIException ex) {
			rethrowXniException(ex);
		}
	}


    @Override
	public void startElement(String uri, String local, String qname, SaxAttributes xmlattrs)
		throws WrappedException {

		// hasPendingElement is false only when startPrefixMapping already pushed this element's
		// context; otherwise the push happens here, so each element pushes exactly once. For
		// example, in <a xmlns:p='u'><b/></a> the mapping pushes for a, startElement pushes for b,
		// and the two endElement calls pop both.
		if (hasPendingElement) {
			namespaceContext.pushContext();
		}
		// Set back to true so the next prefix mapping or child element opens a fresh context.
		hasPendingElement = true;

		resolveQName(elementBuffer, uri, local, qname);

		// add attributes
		fillAttributes(xmlattrs);

		// When init sets skipNamespaceDecls, declarations stay in the namespace context but are
		// not copied into the attribute list.
		if(!skipNamespaceDecls) {
			// declare namespaces
			final int count = namespaceContext.getDeclaredPrefixCount();
			if (count > 0) {
				// Runs after fillAttributes has cleared and refilled the list, so the xmlns
				// attributes go in alongside this element's own attributes.
				declareNamespaces(count);
			}
		}

		// call handlers
		try {
			parserConfig.startElement(elementBuffer, attributesList, null);
		}
		catch (XMLParseException ex) {
			rethrowParseException(ex);
		}
		catch (XNIException ex) {
			rethrowXniException(ex);
		}
	}


    @Override
	public void processingInstruction(String target, String data)
		throws WrappedException {

		// call handlers
		try {
			// toCharArray copies the data into a new array before the shared buffer points at it.
			charBuffer.setValues(data.toCharArray(), 0, data.length());

			parserConfig.processingInstruction(target, charBuffer, null);
		}
		catch (XMLParseException ex) {
			rethrowParseException(ex);
		}
		catch (XNIException ex) {
			rethrowXniException(ex);
		}
	}


    /**
     * Skipped entities are not forwarded to the sink.
     */
    @Override
	public void skippedEntity(String name)
		throws WrappedException {
	}


    @Override
	public void characters(char[] buf, int offset, int length)
		throws WrappedException {

		// call handler
		try {
			charBuffer.setValues(buf, offset, length);

			parserConfig.characters(charBuffer, null);
		}
		catch (XMLParseException ex) {
			rethrowParseException(ex);
		}
		catch (XNIException ex) {
			rethrowXniException(ex);
		}
	}


    @Override
	public void ignorableWhitespace(char[] buf, int offset, int length)
		throws WrappedException {

		// call handler
		try {
			charBuffer.setValues(buf, offset, length);
			parserConfig.ignorableWhitespace(charBuffer, null);
		}
		catch (XMLParseException ex) {
			rethrowParseException(ex);
		}
		catch (XNIException ex) {
			rethrowXniException(ex);
		}
	}


    @Override
	public void endElement(String uri, String local, String qname)
		throws WrappedException {

		// The end tag's names are resolved again into elementBuffer rather than reused from
		// startElement.
		resolveQName(elementBuffer, uri, local, qname);

		// call handlers
		try {
			parserConfig.endElement(elementBuffer, null);
		}
		catch (XMLParseException ex) {
			rethrowParseException(ex);
		}
		catch (XNIException ex) {
			rethrowXniException(ex);
		}
		finally {
			// Popping in finally keeps pushes and pops balanced even when the sink throws.
			namespaceContext.popContext();
		}
	}


    @Override
	public void startPrefixMapping(String prefix, String uri)
		throws WrappedException {

		// Only the first mapping before an element pushes a context; later mappings for the same
		// element declare into that context.
		if(hasPendingElement) {
			hasPendingElement = false;

			namespaceContext.pushContext();
		}

		// A null prefix becomes EMPTY_STRING and a null or empty URI becomes null, as in
		// resolveQName; names are interned only when stringsInterned is false.
		if (!stringsInterned) {
			if (prefix != null) {
				prefix = symbolTable.addSymbol(prefix);
			}
			else {
				prefix = SymbolConstants.EMPTY_STRING;
			}
			if (uri != null && uri.length() > 0) {
				uri = symbolTable.addSymbol(uri);
			}
			else {
				uri = null;
			}
		}
		else {
			if (prefix == null) {
				prefix = SymbolConstants.EMPTY_STRING;
			}
			if (uri != null && uri.length() == 0) {
				uri = null;
			}
		}

		namespaceContext.declarePrefix(prefix, uri);
	}


    /**
     * Nothing is needed here, because the prefix goes away when endElement pops its context.
     */
    @Override
	public void endPrefixMapping(String prefix)
		throws WrappedException {
	}


	/**
	* Sets the locator.
	*/
    @Override
	public void setHandler(EncodingBase loc) {
		// The DocumentInfo passed to startDocument carries this locator; endDocument sets it back
		// to null.
		contentHandler.setLocator(loc);
	}


	/**
	 * Resolves a qualified name into its prefix, local name, raw name and URI
	 * and stores them in the given buffer.
	 */
	private void resolveQName(ValidationState qname, String uri, String local, String raw) {

    	// msym marks a missing name. The == tests below compare references, so they match only
    	// names that were replaced by this constant above or are that same object.
    	String msym = SymbolConstants.EMPTY_STRING;

		if (!stringsInterned) { // intern strings if they are not already
			uri = uri != null && uri.length() > 0 ? symbolTable.addSymbol(uri) : null;
			local = local != null ? symbolTable.addSymbol(local) : SymbolConstants.EMPTY_STRING;
			raw   = raw   != null ? symbolTable.addSymbol(raw) : SymbolConstants.EMPTY_STRING;
		}
		else { // fix null references
			uri = uri != null && uri.length() == 0 ? null : uri;
			local = local != null ? local : msym;
			raw   = raw != null ? raw : msym;
		}

		// extract prefix from qname
		String prefix = msym;
		// With a colon, the part before it becomes the prefix and, when no local name came in, the
		// part after it becomes the local name; for example, raw p:item with no local name gives
		// prefix p and local name item. Without a colon, a missing local name is taken from raw.
		int prefixIdx = raw.indexOf(':');

		if (prefixIdx != -1) {
			// The prefix is interned through symbolTable even when stringsInterned is set, so init
			// must supply a symbol table in either mode.
			prefix = symbolTable.addSymbol(raw.substring(0, prefixIdx));
			if(local == msym)
			    local = symbolTable.addSymbol( raw.substring(prefixIdx + 1) );
		}
		else if(local == msym)
	        local = raw;

	    qname.setValues(prefix, local, raw, uri);
	}

	/**
	 * True from startElement or startDocument until the next prefix mapping; startElement uses it
	 * to limit context pushes to one per element.
	 */
	public boolean hasPendingElement;


	/**
	 * Adds the pending namespace declarations as xmlns attributes.
	 */
	public final void declareNamespaces(int count) {
		for (int i = 0; i < count; i++) {

			// declared prefix and its namespace URI
			String localName  = namespaceContext.getDeclaredPrefixAt(i);
			// A null URI is written as an empty attribute value below.
			String uri  = namespaceContext.getURI(localName);

			// prefix and qualified name of the attribute
			String prefix = SymbolConstants.EMPTY_STRING;
			String qname  = SymbolConstants.XMLNS; // default
			// An empty declared prefix is the default namespace: its attribute has no prefix and
			// uses XMLNS as both local and qualified name. A prefix p gives prefix XMLNS, local
			// name p and a qualified name made of XMLNS, a colon and p, interned from qnameBuffer.
			if (localName.length() > 0) {
				prefix = SymbolConstants.XMLNS;

				qnameBuffer.clear();
				qnameBuffer.append(prefix);
				qnameBuffer.appendChar( ':' );
				qnameBuffer.append(localName);
				qname = symbolTable.addSymbolFromChars(qnameBuffer.ch, qnameBuffer.offset, qnameBuffer.length);
			}
			else {
				prefix = SymbolConstants.EMPTY_STRING;
				localName = SymbolConstants.XMLNS; // default
			}

			// add or override attribute
			attributeBuffer.setValues(
					prefix, localName, qname, NamespaceStack.XMLNS_NAMESPACE);
			// Namespace attributes take XMLNS_NAMESPACE as their URI and CDATA as their type.
			attributesList.setAttribute(
					attributeBuffer, SymbolConstants.CDATA, uri != null ? uri : SymbolConstants.EMPTY_STRING);
		}
	}

	private void fillAttributes(SaxAttributes attrs) {

		// fill attributes
		attributesList.removeAllAttributes();
		final int attrCount = attrs.getLength();
		for (int i = 0; i < attrCount; i++) {

		    resolveQName(attributeBuffer, attrs.getURI(i), attrs.getLocalName(i), attrs.getQName(i));
			final String type  = attrs.getType(i);
		    // A missing attribute type defaults to CDATA.
		    attributesList.addAttribute(attributeBuffer, type != null ? type : SymbolConstants.CDATA, attrs.getValue(i));

		    // Every copied attribute is marked specified, using the loop index as its position in
		    // the freshly cleared list.
		    attributesList.setSpecified(i, true);
		}
	}

	/**
	 * Set by init; when true, incoming names are only normalized, not interned.
	 */
	public boolean stringsInterned = false;

	/**
	 * @param parserConfiguration
	 *            the handler that receives the converted events
	 * @param st
	 *            symbol table used to intern names
	 * @param reduce
	 *            whether namespace declarations are not added as attributes
	 * @param strings
	 *            whether the incoming strings are already interned
	 */
	public void init(DocumentEventSink parserConfiguration, SymbolPool st,
			boolean reduce, boolean strings) {

        // Must be called before any event, since parserConfig and symbolTable are null until then.
        // A later call switches the sink and options for subsequent events.
        this.parserConfig = parserConfiguration;
        this.symbolTable = st;
        skipNamespaceDecls = reduce;

        stringsInterned = strings;

	}

	public Grammar getGrammar() {
		// Delegates to the sink, so it also needs init to have run first.
		return parserConfig.getGrammar();
	}
}
