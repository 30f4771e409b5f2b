/*
 * Privileged action that opens a FileInputStream on the stored file. FileNotFoundException
 * propagates to the caller, who owns the returned stream and must close it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

public class FileInputStreamAction
  implements PrivilegedExceptionAction
{
  public final File file;
  
  public FileInputStreamAction(File file)
  {
    this.file = file;
  }
  
  public Object run()
    throws FileNotFoundException
  {
    return new FileInputStream(file);
  }
}
