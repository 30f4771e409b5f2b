/*
 * Serves a URL as a content source. Each read opens a fresh stream, while getOutputStream and
 * getContentType share the cached connection field.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UrlDataSource implements ContentSource
{
    public URLConnection connection = null;
    public URL url;

    public UrlDataSource(URL url)
    {
        super();
        this.url = url;
    }

    public OutputStream getOutputStream() throws IOException
    {
        // Opens a new connection on every call, replacing any cached one, and enables output
        // before asking for the stream.
        connection = url.openConnection();

        if (connection != null)
        {
            connection.setDoOutput(true);
            return connection.getOutputStream();
        }
        return null;
    }

    public InputStream getInputStream() throws IOException
    {
        return url.openStream();
    }

    public URL getUrl()
    {
        return url;
    }

    @Override
    public String getContentType()
    {
        String type = null;
        try
        {
            // Reuses the connection opened by getOutputStream, if there is one. If opening fails,
            // the connection stays null and the default type is returned.
            if (connection == null)
            {
                connection = url.openConnection();
            }
        }
        catch (IOException ex)
        {
            // do nothing here!
        }
        if (connection != null)
        {
            type = connection.getContentType();
        }
        // A missing content type falls back to application/octet-stream.
        return (type == null)
               ? "application/octet-stream"
               : type;
    }

    @Override
    public String getName()
    {
        // The name is the URL's file part, which is the path plus any query.
        return url.getFile();
    }
}
