/*
 * A labeled item that exposes its string data and three status flags.
 */
package unnamed;

public interface ReadableData extends Labeled {
    String getData();

    boolean isBuffered();

    boolean isEnabled();

    boolean isReady();
}
