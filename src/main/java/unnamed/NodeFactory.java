/*
 * Builds text and element nodes under a parent, at a given ordinal, from a node context.
 */
package unnamed;

import org.w3c.dom.DOMException;

public interface NodeFactory
{
    TextNode createTextNode(DomNode parent, int ordinal,
            NodeContext nodeContext, boolean grow) throws DOMException;

    ElementNode2 createElementNode(DomNode parent, int ordinal,
            NodeContext nodeContext, boolean grow) throws DOMException;
     
}
