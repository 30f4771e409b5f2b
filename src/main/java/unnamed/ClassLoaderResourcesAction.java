/*
 * Privileged action that lists every resource with a given name, as an Enumeration of URLs.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

public class ClassLoaderResourcesAction implements PrivilegedExceptionAction
{
  public final ClassLoader classLoader;
  public final String resourceName;

  public ClassLoaderResourcesAction(ClassLoader classLoader,
                                    String resourceName)
  {
    this.classLoader = classLoader;
    this.resourceName = resourceName;
  }

  @Override
  public Object run() throws IOException
  {
    // A null class loader falls back to the system class loader; an IOException from the lookup
    // propagates out of run.
    return this.classLoader == null
        ? ClassLoader.getSystemResources(this.resourceName)
        : this.classLoader.getResources(this.resourceName);
  }
}
