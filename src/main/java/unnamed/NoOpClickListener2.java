package unnamed;

import android.view.View;

/**
 * No op click listener
 */
public final class NoOpClickListener2 implements View.OnClickListener  {
    /**
     * The click is ignored, and the view argument is never read.
     */
    @Override
    public void onClick(View ad) {
        // Nop
    }
}
