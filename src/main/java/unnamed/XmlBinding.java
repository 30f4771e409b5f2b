/*
 * An abstract binding between values and nodes. It converts values to nodes and back, reads keys
 * and values from nodes, and keeps a context, a document and named properties.
 */
package unnamed;

/**
 * XmlNode is a type parameter, not a class; each subclass chooses the node type that all the node
 * methods use.
 */
public abstract class XmlBinding<XmlNode> {
    public abstract <T> Setting<T> getTypedValue(XmlNode node, Class<T> type) throws CodedException;

    public abstract void setContext(StrategyPair strategyPair);

    public abstract void setDocument(BindingDocument document) throws CodedException;

    public abstract void setProperty(String name, Object value) throws BindingPropertyException;

    public abstract Object readKey(XmlNode node) throws CodedException;

    public abstract Object readValue(XmlNode node) throws CodedException;

    public abstract BindingDocument getDocument() throws CodedException;

    public abstract Object getProperty(String name) throws BindingPropertyException;

    public abstract StrategyPair getContext();

    public abstract XmlNode appendNode(Object value, XmlNode node) throws CodedException;

    public abstract void bindNode(Object value, XmlNode node) throws CodedException;

    public abstract XmlNode toXmlNode(Object value) throws CodedException;

    public abstract XmlNode toNode(Object value);

    public abstract Object toValue(XmlNode node);
}
