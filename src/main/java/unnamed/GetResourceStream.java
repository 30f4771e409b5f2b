/*
 * Privileged action that opens a named resource as a stream through the given class loader, or
 * through the system class loader when that loader is null.
 */
package unnamed;

import java.security.PrivilegedAction;

public class GetResourceStream implements PrivilegedAction {
    public final ClassLoader classLoader;
    public final String resourceName;

    public GetResourceStream(ClassLoader classLoader, String resourceName) {
        this.classLoader = classLoader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        return classLoader == null ? ClassLoader.getSystemResourceAsStream(resourceName) : classLoader.getResourceAsStream(resourceName);
    }
}
