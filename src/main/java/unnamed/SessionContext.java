/*
 * Describes a session that reads input from many sources into objects: readers, streams, nodes,
 * files, URLs, buffers, channels and text. It also holds configuration: string-keyed attributes, a
 * validation handler, a resolver, an event sink, a store, a listener hook and features keyed by
 * their Extension class. The read methods that return Setting take a class and are generic in it,
 * while the other read methods return a plain Object.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

public abstract interface SessionContext
{
	public abstract void setValidating(boolean validating) throws CodedException;

	public abstract Object getAttribute(String key) throws AttributeException;

	public abstract void setAttribute(String key, Object value) throws AttributeException;

	public abstract ValidationEventHandler getConfig() throws CodedException;

	public abstract void setConfig(ValidationEventHandler handler) throws CodedException;

	public abstract void addHandler(Extension handler);

	public abstract void setResolver(StrategyPair resolver);

	public abstract StrategyPair getResolver();

	/**
	 * The Class argument serves as the lookup key, and its type parameter gives back a result
	 * already typed as A.
	 */
	public abstract <A extends Extension> A getFeature(Class<A> type);

	/**
	 * Pairing the key class with a value of that same type lets getFeature return it without a
	 * cast.
	 */
	public abstract <A extends Extension> void setFeature(Class<A> type, A feature);

	public abstract Object readFromReader(Reader reader) throws CodedException;

	public abstract Object readFromStream(InputStream stream) throws CodedException;

	public abstract Object readFromNode(NodeSource node) throws CodedException;

	public abstract Object readFromOb(ObjectInput source) throws CodedException;

	/**
	 * Each read method returning Setting has a counterpart returning plain Object for the same
	 * kind of source.
	 */
	public abstract <T> Setting<T> readAsBuffer(InputBuffer buffer, Class<T> setting) throws CodedException;

	public abstract <T> Setting<T> readAsChannel(InputChannel channel, Class<T> setting) throws CodedException;

	public abstract <T> Setting<T> readAsText(DomNode node, Class<T> setting) throws CodedException;

	public abstract <T> Setting<T> readAsNode(NodeSource node, Class<T> setting) throws CodedException;

	public abstract void setSink(EventSink sink);

	public abstract EventSink getSink();

	public abstract Object readFromBuffer(InputBuffer buffer) throws CodedException;

	public abstract Object readFromChannel(InputChannel channel) throws CodedException;

	public abstract Object readFromText(DomNode node) throws CodedException;

	public abstract ContextStore getStore();

	public abstract void addListener(Hook hook);

	public abstract Hook getListener();

	public abstract boolean isClosed() throws CodedException;

	public abstract Object readFromFile(File file) throws CodedException;
	
	public abstract Object readFromUrl(URL url) throws CodedException;
	
	/**
	 * Both callbacks are empty, so a subclass overrides only the ones it needs. As a member of an
	 * interface, this class is implicitly public and static.
	 */
	public abstract class Hook {
		public void beforeChange(Object oldValue, Object newValue) {
			
		}
		
		public void afterChange(Object oldValue, Object newValue) {
			
		}
	}
}
