/*
 * Opens a named resource as a stream inside a privileged action. A null loader falls back to the
 * system class loader's lookup.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ResourceStreamAction implements PrivilegedAction {
    public final ClassLoader loader;
    public final String resourceName;

    public ResourceStreamAction(ClassLoader loader, String resourceName) {
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override // java.security.PrivilegedAction
    public Object run() {
        ClassLoader classLoader = this.loader;
        // Both lookups return null when the resource isn't found.
        return classLoader == null ? ClassLoader.getSystemResourceAsStream(this.resourceName) : classLoader.getResourceAsStream(this.resourceName);
    }
}
