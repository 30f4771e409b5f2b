/*
 * Click listener whose onClick does nothing, so clicks on the view have no effect.
 */
package unnamed;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
