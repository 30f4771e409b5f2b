package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;

/**
 * Static helpers that run each action through AccessController.doPrivileged, so the actions use
 * this code's permissions rather than the caller's.
 */
public final class PrivilegedActions {

	/**
     * Runs a {@link ContextClassLoaderAction} in a privileged block.
     */
    public static ClassLoader getPrivilegedContextClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction());
    }
	
    /**
     * Invokes {@code isFile} within a privileged block.
     */
    public static boolean isFile(final File file) {
        // The action's Boolean result is unboxed here, as the Long result is in lastModified.
        return ((Boolean) AccessController.doPrivileged(new IsFileAction(file))).booleanValue();
    }
	
    /**
     * Invokes <code>openInputStream()</code> within a privileged block.
     */
     public static FileInputStream openInputStream(final File file) throws FileNotFoundException{
        try {
            return (FileInputStream) AccessController.doPrivileged(new OpenFileInputStreamAction(file));
        } catch (final PrivilegedActionException e) {
			// doPrivileged wraps checked exceptions. The cast assumes the only one thrown is a
			// FileNotFoundException.
			throw (FileNotFoundException) e.getException();
        }
    }

	public static long lastModified(final File file) {
        return ((Long) AccessController.doPrivileged(new LastModifiedAction(file))).longValue();
    }
	
	/**
	 * Gets the system property indicated by the specified key.
	 *
	 * @param property
	 *      the name of the system property.
	 */
	public static String getSystemProperty(final String property)
	{
	    return (String) AccessController.doPrivileged(new SystemPropertyAction(property));
	}
	
	public static ClassLoader getParentLoader(ClassLoader classLoader) {
        return (ClassLoader) AccessController.doPrivileged(new ParentClassLoaderAction2(classLoader));
	}
	
	public static InputStream getResourceAsStream(final ClassLoader loader, final String name) {
        return (InputStream) AccessController.doPrivileged(new ResourceStreamAction(loader, name));
	}
	
	/**
     * Runs a {@link DefaultClassLoaderAction} in a privileged block.
     */
    public static ClassLoader getContextClassLoader() {
		return (ClassLoader) AccessController.doPrivileged(new DefaultClassLoaderAction());
   }
    
}
