package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File-based content source.
 *
 * @see ContentSource
 */
public class FileSource implements ContentSource {
    public File file;
    public ServiceFactory mimeMap = null;

    /**
     * Creates a new file source element for the file bearing the given
     * name.
     *
     * @param fileName the name of file to use as content
     */
    public FileSource(String fileName) {
        this(new File(fileName));
    }

    /**
     * Creates a new file source element for the given file.
     *
     * @param file file containing content
     */
    public FileSource(File file) {
        this.file = file;
    }


    @Override
    public OutputStream openOutputStream() throws IOException {
        // Creates the file or truncates an existing one; throws IOException if it cannot be opened
        // for writing.
        return new FileOutputStream(file);
    }

    @Override
    public InputStream openInputStream() throws IOException {
        // Throws IOException if the file is missing or unreadable.
        return new FileInputStream(file);
    }

    /**
     * Answers the file used to serve up content for this element.
     *
     * @return file used to generate content for this element
     */
    public File getFile() {
        return file;
    }

    /**
     * Set the {@link ServiceFactory} for converting files to
     * content types.
     *
     * @param mimeMap new MIME converter
     */
    public void setMimeMap(ServiceFactory mimeMap) {
        // Passing null brings back the fallback to the global factory.
        this.mimeMap = mimeMap;
    }

    @Override
    public String getContentType() {
        // Without a map of its own, the global factory from ServiceFactory.getFactory() resolves
        // the type.
        ServiceFactory map = (mimeMap != null) ? mimeMap : ServiceFactory.getFactory();

        return map.resolveFile(file);
    }

    @Override
    public String getName() {
        // Only the last path segment is returned, not the full path.
        return file.getName();
    }
}
