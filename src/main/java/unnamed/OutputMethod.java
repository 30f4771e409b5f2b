package unnamed;

/**
 * Names of the supported output methods.
 */
public final class OutputMethod {
	/**
	 * These names match the ones mediaTypeOf and methodOf in SerializationOptions recognise.
	 */
	public final static String XML = "xml";
	public final static String HTML = "html";
	public final static String XHTML = "xhtml";
	public final static String TEXT = "text";
	public final static String FOP = "fop";
}
