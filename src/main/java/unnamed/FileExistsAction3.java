package unnamed;

import java.io.File;
import java.security.PrivilegedAction;

/**
 * A simple <B>exists</B> check based on privileged actions.
 *
 */
public class FileExistsAction3 implements PrivilegedAction<Boolean> {
    public final File file;

    public FileExistsAction3(final File file) {
        this.file = file;
    }

    /**
     * A SecurityException from exists() propagates, and a null file throws NullPointerException.
     */
    public Boolean run() {
        return file.exists() ? Boolean.TRUE : Boolean.FALSE;
    }
}
