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

/**
 * Static wrappers that run file, class-loader, resource, system-property and URL access inside
 * AccessController.doPrivileged. The work then runs with this class's permissions rather than
 * every caller's on the stack.
 */
public final class PrivilegedActions2
{
  public static boolean fileExists(File paramFile)
  {
    return ((Boolean)AccessController.doPrivileged(new FileExistsAction(paramFile))).booleanValue();
  }

  public static ClassLoader getContextClassLoader()
  {
    return (ClassLoader)AccessController.doPrivileged(new GetContextClassLoaderAction());
  }

  public static FileInputStream openFileStream(File paramFile)
    throws FileNotFoundException
  {
    try
    {
      FileInputStream localFileInputStream = (FileInputStream)AccessController.doPrivileged(new FileOpenAction(paramFile));
      return localFileInputStream;
    }
    catch (PrivilegedActionException localPrivilegedActionException)
    {
      // getException yields the checked exception the action threw. It is rethrown as the declared
      // type, so callers never see the PrivilegedActionException wrapper.
      throw (FileNotFoundException)localPrivilegedActionException.getException();
    }
  }

  public static InputStream getResourceStream(ClassLoader paramClassLoader, String paramString)
  {
    return (InputStream)AccessController.doPrivileged(new GetResourceStream(paramClassLoader, paramString));
  }

  public static URL getResource(ClassLoader paramClassLoader, String paramString)
  {
    return (URL)AccessController.doPrivileged(new GetResourceAction(paramClassLoader, paramString));
  }

  public static Enumeration getResources(ClassLoader paramClassLoader, String paramString)
    throws IOException
  {
    try
    {
      Enumeration localEnumeration = (Enumeration)AccessController.doPrivileged(new GetResourcesAction(paramClassLoader, paramString));

      return localEnumeration;
    }
    catch (PrivilegedActionException localPrivilegedActionException)
    {
      // The wrapped IOException is unwrapped here the same way as in openFileStream.
      throw (IOException)localPrivilegedActionException.getException();
    }
  }

  public static String getSystemProperty(String paramString)
  {
    return (String)AccessController.doPrivileged(new GetSystemPropertyAction(paramString));
  }

  public static InputStream openUrlStream(URL paramURL)
    throws IOException
  {
    try
    {
      InputStream localInputStream = (InputStream)AccessController.doPrivileged(new OpenUrlStreamAction(paramURL));

      return localInputStream;
    }
    catch (PrivilegedActionException localPrivilegedActionException)
    {
      // The wrapped IOException is unwrapped here the same way as in openFileStream.
      throw (IOException)localPrivilegedActionException.getException();
    }
  }
}
