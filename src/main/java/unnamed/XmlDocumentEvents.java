/*
 * Receiver for a stream of document events: document start and end; element start, end and empty
 * element; character data and ignorable whitespace; comments, processing instructions and text
 * declarations; CDATA section bounds and general entity bounds. Every callback takes an
 * ObjectStore of augmentations and may throw XNIException, and text arrives as a TextBuffer rather
 * than a String. startDocument alone receives the DocumentLocator and NamespaceStack.
 */
package unnamed;

import org.apache.xerces.xni.XNIException;

public interface XmlDocumentEvents {
    public void characters(TextBuffer text, ObjectStore augmentations) throws XNIException;

    public void startCData(ObjectStore augmentations) throws XNIException;

    public void startElement(ValidationState element, AttributeList attributes, ObjectStore augmentations) throws XNIException;

    public void endCData(ObjectStore augmentations) throws XNIException;

    public void startDocument(DocumentLocator locator, NamespaceStack namespaces, ObjectStore augmentations) throws XNIException;

    public void processingInstruction(String target, TextBuffer data, ObjectStore augmentations) throws XNIException;

    public void textDecl(String version, String encoding, ObjectStore augmentations) throws XNIException;

    public void ignorableWhitespace(TextBuffer text, ObjectStore augmentations) throws XNIException;

    public void comment(TextBuffer text, ObjectStore augmentations) throws XNIException;

    /**
     * The entity's identifier and encoding come with its start; its end carries only the name.
     */
    public void startGeneralEntity(String name, ResourceIdentifier identifier, String encoding, ObjectStore augmentations) throws XNIException;

    public void endGeneralEntity(String name, ObjectStore augmentations) throws XNIException;

    public void emptyElement(ValidationState element, AttributeList attributes, ObjectStore augmentations) throws XNIException;

    public void endDocument(ObjectStore augmentations) throws XNIException;

    public void endElement(ValidationState element, ObjectStore augmentations) throws XNIException;
}
