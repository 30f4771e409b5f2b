/*
 * Privileged action that opens a named resource stream, using the system class loader when no
 * loader is given and the given loader otherwise. The result is null when the resource is not
 * found.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ResourceStreamAction2 implements PrivilegedAction {
    public final ClassLoader loader;
    public final String resourceName;

    public ResourceStreamAction2(ClassLoader loader, String resourceName) {
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        if (this.loader == null) {
            return ClassLoader.getSystemResourceAsStream(this.resourceName);
        }
        return this.loader.getResourceAsStream(this.resourceName);
    }
}
