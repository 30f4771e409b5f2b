/*
 * Click handler for a close control. It calls AdHelper.setDismissed with true, detaches the
 * container from whichever parent holds it, empties it, and then makes further calls on the ad
 * view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tnkfactory.ad.AdListView;

public class AdCloseListener
implements View.OnClickListener {
    public final RelativeLayout container;
    public final AdListView adView;
    public final WindowManager windowManager;

    public AdCloseListener(AdListView adView, RelativeLayout layout, WindowManager windowManager) {
        this.adView = adView;
        this.container = layout;
        this.windowManager = windowManager;
    }

    @Override
    public void onClick(View view) {
        AdHelper.setDismissed(this.adView.a, true);
        // The container hangs either inside the ad view's container view or directly in the
        // window, so removal goes through whichever one applies. A null container view means the
        // window manager holds it.
        if (this.adView.getContainerView() != null) {
            this.adView.getContainerView().removeView(this.container);
        } else {
            this.windowManager.removeView(this.container);
        }
        // Children are cleared only after the container has been detached.
        this.container.removeAllViews();
        AdListView.z(this.adView, null);
        AdListView.J(this.adView, false);
        this.adView.l0((Activity)this.adView.a);
    }
}
