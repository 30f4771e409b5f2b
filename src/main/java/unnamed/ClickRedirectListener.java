/*
 * Turns every click on its view into a static call to com.tnkfactory.ad.jf.n, passing the stored
 * handler and the constant 2.
 */
package unnamed;

import android.view.View;

public class ClickRedirectListener implements View.OnClickListener {
    public final com.tnkfactory.ad.jf adHandler;

    public ClickRedirectListener(com.tnkfactory.ad.jf adHandler) {
        this.adHandler = adHandler;
    }

    @Override
    public void onClick(View v) {
        com.tnkfactory.ad.jf.n(adHandler, 2);
    }
}
