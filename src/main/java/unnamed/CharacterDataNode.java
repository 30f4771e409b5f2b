/*
 * Declares read and edit access to a node's character data by offset and count. Every operation
 * except getLength may throw DOMException, and setData either replaces the whole text or a span.
 */
package unnamed;

import org.w3c.dom.DOMException;

/**
 * A node holding character data that can be read and edited.
 */
public interface CharacterDataNode extends DomNode {
	public String getData() throws DOMException;
	public void setData(String data) throws DOMException;

	public int getLength();

	public void insertData(int offset, String arg)
				throws DOMException;
	public void appendData(String arg)
				throws DOMException;
	public void setData(int offset, int count, String arg)
				throws DOMException;

	public void deleteData(int offset, int count)
				throws DOMException;

    public String substringData(int offset, int count)
				throws DOMException;
}
