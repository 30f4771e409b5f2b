/*
 * A node factory that creates element nodes from a namespace URI and a qualified name.
 */
package unnamed;

import org.w3c.dom.DOMException;

public interface ElementFactory extends NodeFactory {

	ElementNode createElement(String namespaceURI, String qualifiedName) throws DOMException;
}
