package unnamed;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

/*
 * Represents a PrivilegedExceptionAction for retrieving resources.
 */
public class GetResourcesAction implements PrivilegedExceptionAction {

    public final ClassLoader loader;

    public final String resourceName;

    public GetResourcesAction(ClassLoader aClass, String name) {
        super();
        loader = aClass;
        resourceName = name;
    }

    /**
     * @return the URLs of the application resources as enumeration
     */
    @Override
    public Object run() throws IOException {
        // A null loader means the system class loader is searched. Run through
        // AccessController.doPrivileged, an IOException reaches the caller wrapped in
        // PrivilegedActionException.
        if (loader == null) {
            return ClassLoader.getSystemResources(resourceName);
        } else {
            return loader.getResources(resourceName);
        }

    }

}
