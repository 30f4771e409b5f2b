/*
 * Privileged action that returns the named system property, or null when the property is not set.
 */
package unnamed;

import java.security.PrivilegedAction;

public class SystemPropertyAction implements PrivilegedAction
{
  public final String name;

  public SystemPropertyAction(String name)
  {
    this.name = name;
  }

  @Override
  public Object run()
  {
    return System.getProperty(this.name);
  }
}
