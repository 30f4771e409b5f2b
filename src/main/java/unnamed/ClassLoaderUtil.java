/*
 * Both lookup methods return null for any input and registerClasses has no effect, so callers get
 * null and nothing is registered.
 */
package unnamed;

import java.io.IOException;

public class ClassLoaderUtil {

	public static Class loadClassByName(final String fqcn, final ClassLoader cl) throws IOException, CodedException {
		return null;
	}

	public static Class[] loadClassesByName(final String name, final ClassLoader loader) throws CodedException {
		return null;
	}

	public static void registerClasses(final Class[] classes, final Class<?> parentClass) {
	}
}
