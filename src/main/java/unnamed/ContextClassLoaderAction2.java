package unnamed;

import java.security.PrivilegedAction;

/**
 * A simple action used internally to obtain the context class loader of the
 * current thread.
 *
 */
public class ContextClassLoaderAction2 implements PrivilegedAction<ClassLoader> {
    /**
     * Returns null both when no loader is set and when reading it throws SecurityException, so
     * callers must handle null.
     */
    public ClassLoader run() {
        ClassLoader loader = null;
        try {
            loader = Thread.currentThread().getContextClassLoader();
        } catch (SecurityException e) {
            // ignored; null is returned
        }
        return loader;
    }
}
