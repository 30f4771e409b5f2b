/*
 * Privileged action that returns the parent of a class loader. A SecurityException while reading
 * the parent gives null, and so does a loader that reports itself as its own parent.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ParentClassLoaderAction2 implements PrivilegedAction {
    public final ClassLoader loader;

    public ParentClassLoaderAction2(ClassLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object run() {
        ClassLoader parent = null;
        try {
            parent = this.loader.getParent();
        } catch (SecurityException e) {
        }
        // Without this check, a loader that is its own parent would be returned as its own parent.
        if (parent == this.loader) {
            return null;
        }
        return parent;
    }
}
