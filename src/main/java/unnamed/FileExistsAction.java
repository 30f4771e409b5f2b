package unnamed;

import java.io.File;
import java.security.PrivilegedAction;

/**
 * Action to check if a file exists
 *
 */
public class FileExistsAction implements PrivilegedAction {

    /**
     * The file to check if it exists
     */
    public final File file;

    /**
     * Constructs this instance with the specified file.
     *
     * @param file the file to check if it exists
     */
    public FileExistsAction(final File file) {
        this.file = file;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object run() {
        // The result is boxed as a Boolean because the raw PrivilegedAction run method returns
        // Object.
        return this.file.exists() ? Boolean.TRUE : Boolean.FALSE;
    }

}
