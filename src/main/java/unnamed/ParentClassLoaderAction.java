package unnamed;

import java.security.PrivilegedAction;

/**
 * Action to get the parent of the given classloader.
 */
public class ParentClassLoaderAction implements PrivilegedAction {

    /**
     * The input Classloader
     */
    public final ClassLoader loader;

    /**
     * Constructs this instance with the specified Classloader.
     *
     * @param loader the input Classloader
     */
    public ParentClassLoaderAction(final ClassLoader loader) {
        // The loader must be non-null because run calls getParent on it.
        this.loader = loader;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object run() {
        // Stays null if getParent throws SecurityException, so a denied lookup looks the same as
        // having no parent.
        ClassLoader parent = null;
        try {
            parent = this.loader.getParent();
        } catch (final SecurityException ex) {
            // ignore
        }
        // Return null if the parent is the same as the base Classloader
        return parent != this.loader ? parent : null;
    }

}
