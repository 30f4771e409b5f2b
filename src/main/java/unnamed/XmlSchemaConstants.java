package unnamed;

/**
 * Define some useful constants based on http://www.w3.org/2001/XMLSchema namespace.
 */
public interface XmlSchemaConstants {

    /**
     * XML Schema namespace.
     */
    public static final String XML_SCHEMA_URI = "http://www.w3.org/2001/XMLSchema";

    /**
     * JAXP property naming the schema language.
     */
    public static final String SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

    /**
     * JAXP property naming the schema source.
     */
    public static final String SCHEMA_SOURCE        = "http://java.sun.com/xml/jaxp/properties/schemaSource";

}
