package unnamed;

import java.util.Enumeration;

/**
 * Interface to provide access to namespace bindings for use while walking through a document.
 * <p>
 * The interface also provides methods used to maintain the namespace stack.
 */

public interface NamespaceStack {

	/**
	 * Interned, so these URIs can be compared by reference with other interned strings.
	 */
	public final static String XML_NAMESPACE =
			"http://www.w3.org/XML/1998/namespace".intern();

	public final static String XMLNS_NAMESPACE =
			"http://www.w3.org/2000/xmlns/".intern();

	public String getUri(String prefix);

	public String getPrefix(String uri);

	public int getDeclaredCount();

	/**
	 * Each pushContext should be matched by a popContext, which discards that scope's
	 * declarations.
	 */
	public void pushContext();

	public void popContext();

	public boolean isDeclared(String prefix, String uri);

	public String getDeclaredPrefix(int index);

	public Enumeration getAllPrefixes();

	/**
	 * Clear out and reset all content
	 */
	public void reset();

}
