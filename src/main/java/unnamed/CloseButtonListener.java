package unnamed;

import android.view.View;

/**
 * Passes a click to the ad view with the code 0.
 */
public class CloseButtonListener implements View.OnClickListener {

    public final com.tnkfactory.ad.jf ad;

    public CloseButtonListener(com.tnkfactory.ad.jf ad) {
        this.ad = ad;
    }

    /**
     * The clicked view is not used.
     */
    @Override
    public void onClick(View view) {
        com.tnkfactory.ad.jf.n(ad, 0);
    }
}
