/*
 * Privileged action that reports whether the given file exists, returned as Boolean.TRUE or
 * Boolean.FALSE.
 */
package unnamed;

import java.io.File;
import java.security.PrivilegedAction;

public class FileExistsAction2 implements PrivilegedAction {
  public final File file;

  public FileExistsAction2(File file) {
    this.file = file;
  }

  @Override
  public Object run() {
    return this.file.exists() ? Boolean.TRUE : Boolean.FALSE;
  }
}
