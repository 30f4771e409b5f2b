/*
 * Declares the operations of a JAXB-style marshaller that writes an object tree out. Targets
 * include streams, writers, files, DOM nodes, content handlers, StAX stream and event writers, and
 * result targets. Output is tuned through string-keyed properties, a schema, an event handler,
 * typed adapters, an attachment marshaller and a listener.
 */
package unnamed;

import java.io.File;
import java.io.OutputStream;
import java.io.Writer;

public interface Marshaller {
    /**
     * Keys passed to getProperty and setProperty, both of which declare PropertyException.
     */
    public static final String ENCODING = "jaxb.encoding";
    public static final String FORMATTED_OUTPUT = "jaxb.formatted.output";
    public static final String SCHEMA_LOCATION = "jaxb.schemaLocation";
    public static final String NO_NAMESPACE_SCHEMA_LOCATION = "jaxb.noNamespaceSchemaLocation";
    public static final String FRAGMENT = "jaxb.fragment";

    /**
     * Both hooks have empty bodies, so a subclass overrides only the one it needs. beforeMarshal
     * receives the source before it is written, and afterMarshal receives it afterwards.
     */
    public static abstract class Listener {
        public void beforeMarshal(Object source) {
        }

        public void afterMarshal(Object source) {
        }
    }

    Object getProperty(String name) throws PropertyException;

    void setProperty(String name, Object value) throws PropertyException;

    ValidationEventHandler getSchema() throws CodedException;

    void setSchema(ValidationEventHandler schema) throws CodedException;

    void setAdapter(Adapter adapter);

    void setEventHandler(StrategyPair handler);

    StrategyPair getEventHandler();

    <A extends Adapter> A getAdapter(Class<A> type);

    <A extends Adapter> void setAdapter(Class<A> type, A adapter);

    Listener getListener();

    /**
     * Every marshalTo method takes the same source object and differs only in the destination.
     * Each one declares CodedException for failures.
     */
    void marshalToStream(Object source, OutputStream outputStream) throws CodedException;

    void marshalToResult(Object source, DomNode node) throws CodedException;

    void setListener(Listener listener);

    void marshalToHandler(Object source, ContentHandler handler) throws CodedException;

    DomNode marshalToDom(Object source) throws CodedException;

    AttachmentMarshaller getAttachmentMarshaller();

    void marshalToWriter(Object source, Writer writer) throws CodedException;

    void marshalToStaxStream(Object source, XmlStreamWriter writer) throws CodedException;

    void marshalToEventWriter(Object source, XmlEventWriter writer) throws CodedException;

    void marshalToDomResult(Object source, ResultTarget result) throws CodedException;

    void setAttachmentMarshaller(AttachmentMarshaller marshaller);

    void marshalToFile(Object source, File file) throws CodedException;
}
