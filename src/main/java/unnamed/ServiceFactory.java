/*
 * Hands out a ServiceFactory, which resolves files and names into strings. getFactory returns the
 * instance stored by setFactory if there is one. Otherwise it keeps one DefaultServiceFactory per
 * loader returned by ThreadContext.getClassLoader(). Both static methods lock the class, so the
 * field and the cache change together.
 */
package unnamed;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ServiceFactory {

    /**
     * Weak keys keep this map from holding a class loader alive by itself.
     */
    public static Map<ClassLoader, ServiceFactory> loaderCache =
            new WeakHashMap<ClassLoader, ServiceFactory>();

    public static ServiceFactory factory;

    public static synchronized ServiceFactory getFactory() {
        // A non-null factory from setFactory overrides the per-loader cache; setting null brings
        // the cache back into use.
        if (factory != null) {
            return factory;
        }
        ClassLoader loader = ThreadContext.getClassLoader();
        ServiceFactory instance = loaderCache.get(loader);
        if (instance == null) {
            instance = new DefaultServiceFactory();
            loaderCache.put(loader, instance);
        }
        return instance;
    }

    public static synchronized void
    setFactory(ServiceFactory factory) {
        SecurityManager sm = System.getSecurityManager();
        if (sm != null) {
            try {
                sm.checkSetFactory();
            }
            catch (SecurityException e) {
                // Don't disallow the factory to be set when a parent ClassLoader
                // exists, and its classes are being used in the new factory.
                ClassLoader parent =
                        ServiceFactory.class.getClassLoader();
                // The denial stands unless this class has a loader, that loader has a parent, and
                // the new factory (the parameter, not the field) was loaded by that same loader.
                if (parent == null ||
                        parent.getParent() == null ||
                        parent != factory.getClass().getClassLoader()) {
                    throw e;
                }
            }
        }
        // Dropping the current loader's cached default means clearing the factory later yields a
        // fresh default for that loader.
        loaderCache.remove(ThreadContext.getClassLoader());
        ServiceFactory.factory = factory;
    }

    public abstract String resolveFile(File baseFile);

    public abstract String resolveName(String baseName);
}
