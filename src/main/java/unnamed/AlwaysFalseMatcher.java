package unnamed;

/**
 * AlwaysFalseMatcher always returns <code>false</code> if a path is checked for
 * any pattern
 *
 */
public class AlwaysFalseMatcher extends PathMatcherBase {

    /**
     * Test the path-Pattern for a matching - always returns <code>false</code>
     *
     * @param pattern
     *            The path-pattern
     * @param path
     *            The path to check
     * @return Returns always <code>false</code>
     */
    @Override
    public boolean matches(final String pattern, final String path) {
        // Both arguments are ignored, so a null pattern or path also gives false and does not
        // throw.
        return false;
    }

}
