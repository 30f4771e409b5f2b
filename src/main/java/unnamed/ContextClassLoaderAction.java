/*
 * Returns the current thread's context class loader from a privileged action, or null when reading
 * it throws SecurityException.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction implements PrivilegedAction
{
    @Override
    public Object run() {
        ClassLoader contextClassLoader = null;
        try {
            contextClassLoader = Thread.currentThread().getContextClassLoader();
        }
        catch (SecurityException ex) {}
        return contextClassLoader;
    }
}
