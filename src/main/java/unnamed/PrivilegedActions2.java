/*
 * Static wrappers that run file checks and opens, context class loader lookup, resource and system
 * property reads, and URL opening inside AccessController.doPrivileged, so the permission check
 * stops at this code's own permissions rather than those of its callers. Each wraps one action
 * object and casts its result to the return type.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Enumeration;

public final class PrivilegedActions2
{
  public static boolean fileExists(File file)
  {
    return ((Boolean)AccessController.doPrivileged(new FileExistsAction(file))).booleanValue();
  }

  public static ClassLoader getContextClassLoader()
  {
    return (ClassLoader)AccessController.doPrivileged(new GetContextClassLoaderAction());
  }

  public static FileInputStream openFileStream(File file)
    throws FileNotFoundException
  {
    try
    {
      return (FileInputStream)AccessController.doPrivileged(new FileOpenAction(file));
    }
    catch (PrivilegedActionException e)
    {
      // doPrivileged wraps an action's checked exception in PrivilegedActionException; it is
      // unwrapped and rethrown as the FileNotFoundException this method declares.
      throw (FileNotFoundException)e.getException();
    }
  }

  public static InputStream getResourceStream(ClassLoader classLoader, String name)
  {
    return (InputStream)AccessController.doPrivileged(new GetResourceStream(classLoader, name));
  }

  public static URL getResource(ClassLoader classLoader, String name)
  {
    return (URL)AccessController.doPrivileged(new GetResourceAction(classLoader, name));
  }

  public static Enumeration getResources(ClassLoader classLoader, String name)
    throws IOException
  {
    try
    {
      return (Enumeration)AccessController.doPrivileged(new GetResourcesAction(classLoader, name));
    }
    catch (PrivilegedActionException e)
    {
      // Unwrapped the same way as in openFileStream, rethrown as IOException.
      throw (IOException)e.getException();
    }
  }

  public static String getSystemProperty(String key)
  {
    return (String)AccessController.doPrivileged(new GetSystemPropertyAction(key));
  }

  public static InputStream openUrlStream(URL url)
    throws IOException
  {
    try
    {
      return (InputStream)AccessController.doPrivileged(new OpenUrlStreamAction(url));
    }
    catch (PrivilegedActionException e)
    {
      // Unwrapped the same way, rethrown as IOException.
      throw (IOException)e.getException();
    }
  }
}
