/*
 * Declares a named element whose merge takes two Mergeable lists.
 */
package unnamed;

import java.util.List;

public interface Mergeable {
    String getName();

    void merge( List<Mergeable> _bi,
                List<Mergeable> _xi);
}
