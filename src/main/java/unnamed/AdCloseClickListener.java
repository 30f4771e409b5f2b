/*
 * On click, sets field i of the held ad to 0 and then calls its t(true), using the type c that ga
 * is assignable to.
 */
package unnamed;

import android.view.View;

import com.tnkfactory.ad.ga;

public class AdCloseClickListener implements View.OnClickListener {
    public final ga ad;

    public AdCloseClickListener(final ga ad) {
        super();
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        com.tnkfactory.ad.c base = this.ad;
        base.i = 0;

        base.t(true);

    }
}
