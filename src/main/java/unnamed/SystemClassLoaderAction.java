/*
 * Returns the system class loader inside a privileged action, or null when obtaining it throws
 * SecurityException.
 */
package unnamed;

import java.security.PrivilegedAction;

public class SystemClassLoaderAction implements PrivilegedAction {
    @Override // java.security.PrivilegedAction
    public Object run() {
        try {
            return ClassLoader.getSystemClassLoader();
        } catch (SecurityException unused) {
            return null;
        }
    }
}
