/*
 * Privileged action that opens a FileInputStream on the given file when run; if the file can't be
 * opened, run throws FileNotFoundException.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class FileOpenAction implements PrivilegedExceptionAction {
  public final File file;

  public FileOpenAction(File file) {
    this.file = file;
  }

  @Override
  public Object run() throws FileNotFoundException {
    return new FileInputStream(this.file);
  }
}
