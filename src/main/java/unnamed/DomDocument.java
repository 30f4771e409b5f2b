/*
 * Element-style interface over DomNode, using the method names of the W3C DOM Element. It covers
 * the tag name and attribute access by plain name or by namespace URI plus local name, either as
 * string values or as AttributeNode objects. It also covers id marking, lookup by tag name
 * returning a NodeList, and schema type info as an ItemResult. Several methods declare
 * DOMException from org.w3c.dom.
 */
package unnamed;

import org.w3c.dom.DOMException;

public interface DomDocument
extends DomNode {
    public void removeAttribute(String name) throws DOMException;

    public AttributeNode setAttributeNode(AttributeNode attribute) throws DOMException;

    /**
     * Takes a qualified name here, whereas the has, get and remove NS methods take only the local
     * name.
     */
    public void setAttributeNS(String namespaceUri, String qualifiedName, String value) throws DOMException;

    public boolean hasAttribute(String name);

    public String getTagName();

    public boolean hasAttributeNS(String namespaceUri, String localName) throws DOMException;

    public NodeList getElementsByTagNameNS(String namespaceUri, String localName) throws DOMException;

    public AttributeNode getAttributeNode(String name);

    public void removeAttributeNS(String namespaceUri, String localName) throws DOMException;

    public void setAttribute(String name, String value) throws DOMException;

    public void setIdAttributeNode(AttributeNode attribute, boolean isId) throws DOMException;

    public String getAttribute(String name);

    public void setIdAttributeNS(String namespaceUri, String localName, boolean isId) throws DOMException;

    public ItemResult getSchemaTypeInfo();

    public AttributeNode getAttributeNodeNS(String namespaceUri, String localName) throws DOMException;

    public String getAttributeNS(String namespaceUri, String localName) throws DOMException;

    public AttributeNode setAttributeNodeNS(AttributeNode attribute) throws DOMException;

    public void setIdAttribute(String name, boolean isId) throws DOMException;

    public AttributeNode removeAttributeNode(AttributeNode attribute) throws DOMException;

    public NodeList getElementsByTagName(String name);
}
