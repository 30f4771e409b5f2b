/*
 * Privileged action that returns the current thread's context class loader. It returns null when a
 * SecurityException blocks reading the loader.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction5
  implements PrivilegedAction
{
  @Override
  public Object run()
  {
    ClassLoader iTmp;
    try
    {
      iTmp = Thread.currentThread().getContextClassLoader();
    }
    catch (SecurityException iEx)
    {
      iTmp = null;
    }
    return iTmp;
  }
}
