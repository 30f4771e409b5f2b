/*
 * DOM node for a processing instruction, with a read-only target and readable, writable data.
 */
package unnamed;

import org.w3c.dom.DOMException;

public interface ProcessingInstruction extends DomNode {

    void setData(String data) throws DOMException;
    String getData();

    String getTarget();
}
