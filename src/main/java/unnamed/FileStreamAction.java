/*
 * Privileged action that opens a FileInputStream on the file. The caller owns the returned stream,
 * and FileNotFoundException propagates to it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class FileStreamAction implements PrivilegedExceptionAction {
   public final File file;

   public FileStreamAction(File file) {
      this.file = file;
   }

   @Override
   public Object run() throws FileNotFoundException {
      return new FileInputStream(file);
   }
}
