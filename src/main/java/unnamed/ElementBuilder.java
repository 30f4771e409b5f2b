/*
 * Declares a character-data node whose text is built up by appendText, which returns the builder
 * so calls can be chained.
 */
package unnamed;

import org.w3c.dom.DOMException;

public interface ElementBuilder extends CharacterDataNode {
    String getText();

    ElementBuilder appendText(String s) throws DOMException;

    ElementBuilder setIndent(int indent) throws DOMException;

    boolean isEmpty();
}
