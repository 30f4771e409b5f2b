/*
 * Adapts a ContentSink to the ContentSource interface by forwarding each of the four methods
 * unchanged to the wrapped sink, so results and IOExceptions come straight from it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Exposes a {@link ContentSink} as a {@link ContentSource}.
 */
public class StreamWrapper implements ContentSource {

    /**
     * Non-final and public; each call forwards to whatever sink it holds at that moment.
     */
    public ContentSink source;

    public StreamWrapper(ContentSink source) {
        this.source = source;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return source.getOutputStream();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return source.getInputStream();
    }

    @Override
    public String getContentType() {
        return source.getContentType();
    }

    @Override
    public String getName() {
        return source.getName();
    }

}
