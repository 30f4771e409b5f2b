/*
 * Declares a node in a DOM-style tree. It covers type constants, navigation among parent, children
 * and siblings, child insertion, replacement and removal, namespace and prefix lookup, text
 * content and per-key user data. The constant values match the W3C DOM Node codes, and
 * DOMException comes from org.w3c.dom. Node types run from 1 to 12. Document-position results are
 * bit flags that can be ORed together, so a node that both precedes and contains another yields
 * 2|8 = 10.
 */
package unnamed;

import org.w3c.dom.DOMException;

public interface DomNode {
    public static final short ELEMENT_NODE = 1;
    public static final short ATTRIBUTE_NODE = 2;
    public static final short TEXT_NODE = 3;
    public static final short CDATA_SECTION_NODE = 4;
    public static final short ENTITY_REFERENCE_NODE = 5;
    public static final short ENTITY_NODE = 6;
    public static final short PROCESSING_INSTRUCTION_NODE = 7;
    public static final short COMMENT_NODE = 8;
    public static final short DOCUMENT_NODE = 9;
    public static final short DOCUMENT_TYPE_NODE = 10;
    public static final short DOCUMENT_FRAGMENT_NODE = 11;
    public static final short NOTATION_NODE = 12;
    /**
     * Position flags are distinct powers of two so one result can carry several at once. They
     * share numeric values with the node type codes, so the two sets must not be mixed.
     */
    public static final short DOCUMENT_POSITION_DISCONNECTED = 1;
    public static final short DOCUMENT_POSITION_PRECEDING = 2;
    public static final short DOCUMENT_POSITION_FOLLOWING = 4;
    public static final short DOCUMENT_POSITION_CONTAINS = 8;
    public static final short DOCUMENT_POSITION_CONTAINED_BY = 16;
    public static final short DOCUMENT_POSITION_IMPLEMENTATION_SPECIFIC = 32;

    /**
     * Returns an OR of the DOCUMENT_POSITION flags that tell where other lies relative to this
     * node.
     */
    short compareDocumentPosition(DomNode other) throws DOMException;

    DomNode appendChild(DomNode newChild) throws DOMException;

    DomNode cloneNode(boolean deep);

    short getNodeType();

    Object getUserData(String key);

    Object getFeature(String feature, String version);

    String getTextContent() throws DOMException;

    DomNode insertBefore(DomNode newChild, DomNode refChild) throws DOMException;

    boolean isEqualNode(DomNode other);

    /**
     * User data is stored per string key together with a handler. The returned Object is the value
     * previously held under that key.
     */
    Object setUserData(String key, Object data, UserDataHandler handler);

    String getBaseURI();

    String lookupPrefix(String namespaceURI);

    void normalize();

    boolean isSupported(String feature, String version);

    DomNode replaceChild(DomNode newChild, DomNode oldChild) throws DOMException;

    void setTextContent(String textContent) throws DOMException;

    boolean isSameNode(DomNode other);

    DomNode removeChild(DomNode oldChild) throws DOMException;

    String getPrefix() throws DOMException;

    void setPrefix(String prefix) throws DOMException;

    String lookupNamespaceURI(String prefix);

    boolean hasChildNodes();

    String getNamespaceURI();

    boolean isDefaultNamespace(String namespaceURI);

    DomNode getParentNode();

    boolean hasAttributes();

    String getLocalName();

    NodeList getOwnerDocument();

    AttributeMap getAttributes();

    DomNode getFirstChild();

    String getNodeName();

    ChildNodeList getChildNodes();

    DomNode getPreviousSibling();

    DomNode getLastChild();

    String getNodeValue();

    DomNode getNextSibling();

    void setNodeValue(String nodeValue) throws DOMException;
}
