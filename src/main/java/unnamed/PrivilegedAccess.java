/*
 * Static helpers that run file, class-loader, resource, system-property and URL operations inside
 * AccessController.doPrivileged. Each helper hands the work to a small action object and casts the
 * Object result to the expected type. The file-stream, class-loader-resources and URL-stream
 * helpers unwrap PrivilegedActionException and rethrow its checked cause, so callers see
 * FileNotFoundException or IOException as if the call were direct.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Enumeration;

public final class PrivilegedAccess {
    public static boolean fileExists(File file) {
        return ((Boolean) AccessController.doPrivileged(new FileExistsAction2(file))).booleanValue();
    }

    public static ClassLoader getContextClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction3());
    }

    public static FileInputStream createFileInputStream(File file) throws FileNotFoundException {
        try {
            return (FileInputStream) AccessController.doPrivileged(new FileInputStreamAction(file));
        } catch (PrivilegedActionException e) {
            // The cast expects FileNotFoundException to be the only checked exception the action
            // throws; any other checked type would surface here as ClassCastException.
            throw ((FileNotFoundException) e.getException());
        }
    }

    public static InputStream getResourceAsStream(ClassLoader loader, String resourceName) {
        // Lookups without a catch use the plain PrivilegedAction form of doPrivileged, so their
        // actions cannot raise checked exceptions.
        return (InputStream) AccessController.doPrivileged(new ResourceStreamAction2(loader, resourceName));
    }

    public static URL getResource(ClassLoader loader, String resourceName) {
        return (URL) AccessController.doPrivileged(new ResourceLookupAction(loader, resourceName));
    }

    public static Enumeration getClassLoaderResources(ClassLoader loader, String resource) throws IOException {
        try {
            return (Enumeration) AccessController.doPrivileged(new ClassLoaderResourcesAction(loader, resource));
        } catch (PrivilegedActionException e) {
            throw ((IOException) e.getException());
        }
    }

    public static String getSystemProperty(String propertyName) {
        return (String) AccessController.doPrivileged(new SystemPropertyAction(propertyName));
    }

    public static InputStream openStream(URL url) throws IOException {
        try {
            return (InputStream) AccessController.doPrivileged(new UrlStreamAction(url));
        } catch (PrivilegedActionException e) {
            throw ((IOException) e.getException());
        }
    }
}
