package unnamed;

public interface SchemaConstants extends ResourceDescription {
    /**
     * Namespace URI for documents that comply with Schema definition
     * languages from the W3C.
     */
    String XML_SCHEMA_NS   = "http://www.w3.org/2001/XMLSchema";

    /**
     * Namespace URI for documents that comply with XML
     * (http://www.w3.org/TR/REC-xml)
     */
    String XML_NS = "http://www.w3.org/TR/REC-xml";

    /**
     * Returns the namespace URI that this resource description complies with.
     */
    String getNamespaceUri();

}
