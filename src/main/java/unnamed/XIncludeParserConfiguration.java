package unnamed;

import org.apache.xerces.xni.parser.XMLConfigurationException;

/**
 * Parser configuration that adds an XInclude handler and an XPointer handler
 * to the DTD and document pipelines.
 */
public class XIncludeParserConfiguration extends BaseParserConfiguration {

    // XInclude feature identifiers

    public static final String ALLOW_DTD_EVENTS_AFTER_END_DTD =
        "http://xml.org/sax/features/allow-dtd-events-after-endDTD";
    /** Fix up baseURI information */
    public static final String FIXUP_BASE_URIS =
        "http://apache.org/xml/features/xinclude/fixup-base-uris";
    /** Fix up language information */
    public static final String FIXUP_LANGUAGE =
        "http://apache.org/xml/features/xinclude/fixup-language";

    // XInclude property identifiers

    public static final String XPOINTER_HANDLER_PROPERTY =
        "http://apache.org/xml/properties/internal/xpointer-handler";
    /** XInclude Handler property identifier. */
    public static final String XINCLUDE_HANDLER_PROPERTY = "http://apache.org/xml/properties/internal/xinclude-handler";
    /**
     * Registered in the constructor with a new NamespaceSupport as its value.
     */
    public static final String NAMESPACE_CONTEXT_PROPERTY = "http://apache.org/xml/properties/internal/namespace-context";

    public XIncludeHandler fXIncludeHandler;
    public XPointerHandler fXPointerHandler;

    /**
     * The default constructor.
     */
    public XIncludeParserConfiguration() {
        // The null arguments are passed unchanged to the base constructor.
        this(null, null, null);
    }

    /**
     * Chains the XInclude and XPointer handlers into the DTD pipeline and
     * into the document pipeline.
     */
    @Override
	public void configureSchemaPipeline() {
        // The base pipeline is built first, because the links below rewire components it has
        // already connected.
        super.configureSchemaPipeline();
        // The DTD chain becomes source, filter, XInclude handler, XPointer handler, DTD scanner.
        // Each link is set both ways, as handler and as source.
        fDtdSource.setDtdHandler(fDtdFilter);
        fDtdFilter.setDtdSource(fDtdSource);
        fDtdFilter.setDtdHandler(fXIncludeHandler);
        fXIncludeHandler.setDtdSource(fDtdFilter);

        fXIncludeHandler.setDtdHandler(fXPointerHandler);
        fXPointerHandler.setDtdSource(fXIncludeHandler);
        fXPointerHandler.setDtdHandler(fDTDScanner);
        // The scanner may be null. The XPointer handler then keeps null as its DTD handler.
        if(fDTDScanner != null)
            fDTDScanner.setDtdSource(fXPointerHandler);

        XMLDocumentSource lastSource;
        // Only an explicit Boolean.TRUE takes the schema path. A missing or false entry uses the
        // non-namespace DTD validator.
        if(fFeatures.get("http://apache.org/xml/features/validation/schema") == Boolean.TRUE){
            lastSource = fSchemaValidator.getDocumentSource();
        }
        else {
            lastSource = fNonNSDTDValidator;
            // From here on fNonNSDTDValidator refers to the XPointer handler, so a later call
            // starts splicing from that handler.
            fNonNSDTDValidator = fXPointerHandler;
        }
        // The component currently after lastSource is kept, so the XInclude handler can be
        // inserted between them.
        XMLDTDSource dtdSource = lastSource.getDocumentHandler();
        lastSource.setDocumentHandler(fXIncludeHandler);
        fXIncludeHandler.setDocumentSource(lastSource);

        if (dtdSource != null) {
            fXPointerHandler.setDocumentHandler(dtdSource);
            dtdSource.setDocumentSource(fXPointerHandler);
        }

        fXIncludeHandler.setDocumentHandler(fXPointerHandler);
        fXPointerHandler.setDocumentSource(fXIncludeHandler);
    }

    /**
     * Same as {@link #configureSchemaPipeline()}, starting from the secondary DTD source.
     */
    @Override
	public void configureDtdPipeline() {
        // Same steps as configureSchemaPipeline: base setup first, then the rewiring.
        super.configureDtdPipeline();
        fSecondaryDtdSource.setDtdHandler(fSecondaryDtdFilter);
        fSecondaryDtdFilter.setDtdSource(fSecondaryDtdSource);
        fSecondaryDtdFilter.setDtdHandler(fXIncludeHandler);
        fXIncludeHandler.setDtdSource(fSecondaryDtdFilter);

        fXIncludeHandler.setDtdHandler(fXPointerHandler);
        fXPointerHandler.setDtdSource(fXIncludeHandler);
        fXPointerHandler.setDtdHandler(fDTDScanner);
        if(fDTDScanner != null)
            fDTDScanner.setDtdSource(fXPointerHandler);

        XMLDocumentSource lastSource;
        if(fFeatures.get("http://apache.org/xml/features/validation/schema") == Boolean.TRUE){
            lastSource = fSchemaValidator.getDocumentSource();
        }
        else {
            lastSource = fNonNSDTDValidator;
            fNonNSDTDValidator = fXPointerHandler;
        }
        XMLDTDSource dtdSource = lastSource.getDocumentHandler();
        lastSource.setDocumentHandler(fXIncludeHandler);
        fXIncludeHandler.setDocumentSource(lastSource);

        if (dtdSource != null) {
            fXPointerHandler.setDocumentHandler(dtdSource);
            dtdSource.setDocumentSource(fXPointerHandler);
        }

        fXIncludeHandler.setDocumentHandler(fXPointerHandler);
        fXPointerHandler.setDocumentSource(fXIncludeHandler);
    }



	@Override
	public void setProperty(String propertyId, Object value) throws XMLConfigurationException{
        super.setProperty(propertyId, value);
    }

    /**
     * Constructs a parser configuration using the specified symbol table.
     *
     * @param symbolTable The symbol table to use.
     */
    public XIncludeParserConfiguration(SymbolTable symbolTable) {
        this(symbolTable, null, null);
    }

    /**
     * Constructs a parser configuration using the specified symbol table
     * and grammar pool.
     * <p>
     *
     * @param symbolTable The symbol table to use.
     * @param grammarPool The grammar pool to use.
     */
    public XIncludeParserConfiguration(SymbolTable symbolTable, GrammarPool grammarPool) {
        this(symbolTable, grammarPool, null);
    }

    /**
     * Constructs a parser configuration using the specified symbol
     * table, grammar pool, and error reporter.
     * <p>
     *
     * @param symbolTable   The symbol table to use.
     * @param grammarPool   The grammar pool to use.
     * @param errorReporter The error reporter to use.
     */
    public XIncludeParserConfiguration(SymbolTable symbolTable,
    		GrammarPool grammarPool, ErrorReporter2 errorReporter) {
    	super(symbolTable, grammarPool, errorReporter);
        // create XInclude components and register them.
    	addComponent(fXIncludeHandler = new XIncludeHandler());
    	addComponent(fXPointerHandler = new XPointerHandler());

        // Add recognized features
        String[] recognizedFeatures = {
            ALLOW_DTD_EVENTS_AFTER_END_DTD,
            FIXUP_BASE_URIS,
            FIXUP_LANGUAGE,
        };
        // Features and properties are registered before the setFeature and setProperty calls
        // below, so those calls name known identifiers.
        addRecognizedFeatures(recognizedFeatures);

        // add default recognized properties
        String[] recognizedProperties = {
            XINCLUDE_HANDLER_PROPERTY,
            XPOINTER_HANDLER_PROPERTY,
            NAMESPACE_CONTEXT_PROPERTY,
        };
        addRecognizedProperties(recognizedProperties);

        // set state for default features
        setFeature(ALLOW_DTD_EVENTS_AFTER_END_DTD, true);
        // All three XInclude features default to true.
        setFeature(FIXUP_BASE_URIS, true);
        setFeature(FIXUP_LANGUAGE, true);

        // The handlers are also published as properties, so components can look them up by
        // identifier.
        setProperty(XINCLUDE_HANDLER_PROPERTY, fXIncludeHandler);
        setProperty(XPOINTER_HANDLER_PROPERTY, fXPointerHandler);
        setProperty(NAMESPACE_CONTEXT_PROPERTY, new NamespaceSupport());
    }
}
