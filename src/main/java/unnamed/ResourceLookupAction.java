/*
 * Looks up a named resource inside a PrivilegedAction, using the given class loader or, when that
 * is null, the system class loader.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ResourceLookupAction implements PrivilegedAction {
    public final ClassLoader loader;
    public final String resourceName;

    public ResourceLookupAction(ClassLoader loader, String resourceName) {
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        return loader == null ? ClassLoader.getSystemResource(resourceName)
            : loader.getResource(resourceName);
    }
}
