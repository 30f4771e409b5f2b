/*
 * Builds an output serializer for one of four methods: xml, html, xhtml or text. The constructor
 * rejects any other method. The three getters each create a fresh serializer and then attach what
 * they were given: output options, a byte stream or a Writer.
 */
package unnamed;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public final class SerializerFactory extends SerializerFactoryBase {
    /**
     * Public and mutable, so it can change after validation.
     */
    public String method;

    public SerializerFactory(String method) {
        this.method = method;
        // A null method throws NullPointerException here.
        if (this.method.equals("xml") || this.method.equals("html") || this.method.equals("xhtml") || this.method.equals("text")) {
            return;
        }
        throw new IllegalArgumentException(XmlMessageFormatter.createMessage("http://apache.org/xml/serializer", "MethodNotSupported", new Object[]{method}));
    }

    /**
     * Rechecks the method because the field can change after construction; an unknown value throws
     * IllegalStateException. Only the text serializer is built without the options.
     */
    public final OutputSerializer createSerializer(SerializationOptions options) {
        if (this.method.equals("xml")) {
            return new XmlOutputSerializer(options);
        }
        if (this.method.equals("html")) {
            return new HtmlOutputSerializer(options);
        }
        if (this.method.equals("xhtml")) {
            return new XhtmlOutputSerializer(options);
        }
        if (this.method.equals("text")) {
            return new TextOutputSerializer();
        }
        throw new IllegalStateException(XmlMessageFormatter.createMessage("http://apache.org/xml/serializer", "MethodNotSupported", new Object[]{this.method}));
    }

    @Override
    public OutputSerializer getDomSerializer(SerializationOptions options) {
        OutputSerializer serializer = createSerializer(options);
        // Only this path applies the options after construction.
        serializer.setOutputOptions(options);
        return serializer;
    }

    @Override
    public String getOutputMethod() {
        return this.method;
    }

    @Override
    public OutputSerializer getStreamSerializer(OutputStream outputStream, SerializationOptions options) throws UnsupportedEncodingException {
        OutputSerializer serializer = createSerializer(options);
        // The options reach the serializer only through its constructor, and not at all for text.
        serializer.setOutputStream(outputStream);
        return serializer;
    }

    @Override
    public OutputSerializer getWriterSerializer(Writer writer, SerializationOptions options) {
        OutputSerializer serializer = createSerializer(options);
        serializer.setWriter(writer);
        return serializer;
    }
}
