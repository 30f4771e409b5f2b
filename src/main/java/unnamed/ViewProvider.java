/*
 * Supplies a View on request. The result may be null.
 */
package unnamed;

import android.view.View;

public interface ViewProvider {
    @Nullable
    public View getView();
}
