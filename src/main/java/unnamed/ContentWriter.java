/*
 * Callback that writes content of a named type into a ContentSink.
 */
package unnamed;

import java.io.IOException;

public interface ContentWriter
{
    void write(String contentType, ContentSink sink) throws IOException;
}
