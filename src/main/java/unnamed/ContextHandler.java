/*
 * Declares one callback that turns a Context and an object into a result.
 */
package unnamed;

import android.content.Context;

public interface ContextHandler {
    Object handle(Context context, Object obj);
}
