/*
 * Reads the current thread's context class loader inside a PrivilegedAction, and returns null
 * instead of throwing when a SecurityException denies access.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction3 implements PrivilegedAction {
    @Override
    public Object run() {
        ClassLoader result = null;
        try {
            Thread curt = Thread.currentThread();
            result = curt.getContextClassLoader();
        } catch (SecurityException se) {
            // No permission to read the context class loader
            result = null;
        }
        return result;
    }
}
