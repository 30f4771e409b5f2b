/*
 * Singleton DOM implementation that reports which features it has and refuses to build documents
 * or document types. hasFeature accepts the feature names Core or XML in any letter case, with a
 * version that is null, empty, 1.0, 2.0 or 3.0. getFeature returns the shared INSTANCE exactly
 * when hasFeature is true, and null otherwise.
 */
package unnamed;

import org.w3c.dom.DOMException;

public final class CoreXmlImplementation implements XmlImplementation {

    public static final CoreXmlImplementation INSTANCE = new CoreXmlImplementation();

    public static XmlImplementation getInstance() {
        return INSTANCE;
    }

    @Override
    public Object getFeature(final String feature, final String version) {

        if (INSTANCE.hasFeature(feature, version)) {
            return INSTANCE;
        }
        
        return null;
    }

    @Override
    public boolean hasFeature(final String feature, final String version) {

        // Versions must match as exact strings, so hasFeature("xml", "") is true but
        // hasFeature("Core", "2") is false, and a null feature throws NullPointerException.
        final boolean anyVersion = version == null || version.length() == 0;
        return (feature.equalsIgnoreCase("Core") || feature.equalsIgnoreCase("XML"))
                && (anyVersion || version.equals("1.0") || version.equals("2.0") || version.equals("3.0"));
    }

    @Override
    public XmlDocumentType createDocumentType(final String qualifiedName, final String publicId, final String systemId)
            throws DOMException {

        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "Method not supported");
    }

    @Override
    public XmlDocument createDocument(final String namespaceURI, final String qualifiedName, final XmlDocumentType doctype)
            throws DOMException {

        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "Method not supported");
    }

}
