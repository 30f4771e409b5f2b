/*
 * Callback for error and warning reports; only errors take a name, and both may throw
 * WrappedException.
 */
package unnamed;

/**
 * Receives error and warning reports.
 */
public interface ErrorReporter {


    void reportError ( String domain, String key, String message, String name ) throws WrappedException;


    void reportWarning ( String domain, String key, String message ) throws WrappedException;
}
