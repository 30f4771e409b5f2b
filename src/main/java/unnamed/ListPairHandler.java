/*
 * Callback that receives an int together with two lists of the same element type.
 */
package unnamed;

import java.util.List;

public interface ListPairHandler<T>
{
    void onListsChanged(final int p0, final List<T> p1, final List<T> p2);
}
