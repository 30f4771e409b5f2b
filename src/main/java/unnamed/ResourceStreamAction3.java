/*
 * Privileged action that opens a named resource as a stream. It uses the given class loader, or
 * ClassLoader.getSystemResourceAsStream when that loader is null. The result is null when the
 * resource is not found.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ResourceStreamAction3 implements PrivilegedAction {
    public final ClassLoader loader;
    public final String resourceName;

    public ResourceStreamAction3(ClassLoader loader, String resourceName) {
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override // java.security.PrivilegedAction
    public Object run() {
        ClassLoader loader = this.loader;
        return loader == null ? ClassLoader.getSystemResourceAsStream(this.resourceName) : loader.getResourceAsStream(this.resourceName);
    }
}
