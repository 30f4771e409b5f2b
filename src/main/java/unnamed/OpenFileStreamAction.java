/*
 * Opens a FileInputStream on the stored file inside a privileged action. A missing or unreadable
 * file propagates from run as FileNotFoundException, and the caller must close the returned
 * stream.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class OpenFileStreamAction implements PrivilegedExceptionAction
{
    public final File file;
    
    public OpenFileStreamAction(final File file) {
        this.file = file;
    }
    
    @Override
    public Object run() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
