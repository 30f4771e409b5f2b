/*
 * Cursor2 that can step forward one position or by a count.
 */
package unnamed;

public interface IndexedCursor extends Cursor2
{
    public void increment();

    public void advance( int amount );
}
