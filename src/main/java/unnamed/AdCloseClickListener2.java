/*
 * Closes an ad overlay when clicked. It first passes false to AdHelper.setShowing for the ad, then
 * detaches the layout from the ad's container view, or from the window manager when the ad has
 * none. Finally it empties the layout and resets the ad view through z and J.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tnkfactory.ad.AdListView;

/**
 * Fecha o banner de anúncio.
 */
public class AdCloseClickListener2 implements View.OnClickListener {

	public final AdListView adView;
	public final WindowManager windowManager;
	public final RelativeLayout layout;

	public AdCloseClickListener2(AdListView view, RelativeLayout layout, WindowManager windowManager) {
		this.adView = view;
		this.layout = layout;
		this.windowManager = windowManager;
	}

	@Override
	public void onClick(View view) {
		AdHelper.setShowing(adView.a, false);

		// A non-null container view is where the layout was added, so removal goes there;
		// otherwise the window manager's removeView is used.
		if (adView.getContainerView() != null) {
			adView.getContainerView().removeView(layout);
		} else {
			windowManager.removeView(layout);
		}

		layout.removeAllViews();

		AdListView.z(adView, null);
		AdListView.J(adView, false);
	}
	
}
