/*
 * Privileged action that returns the given loader's parent, or null when reading it throws
 * SecurityException or the loader reports itself as its own parent.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ParentClassLoaderAction3 implements PrivilegedAction {
    public final ClassLoader loader;

    public ParentClassLoaderAction3(ClassLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object run() {
        ClassLoader parent = null;
        try {
            parent = loader.getParent();
        } catch (SecurityException se) {
            // Ignore and treat as unaccessible
        }

        return parent != loader ? parent : null;
    }
}
