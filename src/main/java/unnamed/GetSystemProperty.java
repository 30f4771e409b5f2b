/*
 * Privileged action that returns the named system property, or null when it is unset.
 */
package unnamed;

import java.security.PrivilegedAction;

public class GetSystemProperty implements PrivilegedAction {
    public final String name;

    public GetSystemProperty(String name) {
        this.name = name;
    }

    @Override
    public Object run() {
        return System.getProperty(name);
    }
}
