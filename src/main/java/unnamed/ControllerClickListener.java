/*
 * On every click it calls BannerAdManager.runOpenAdInfo with the manager given at construction;
 * the clicked view is not used.
 */
package unnamed;

import android.view.View;

/**
 * Forwards view click events to BannerAdManager.
 */
public class ControllerClickListener implements View.OnClickListener {
	public final BannerAdManager controller;

	public ControllerClickListener(BannerAdManager controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View view) {
		BannerAdManager.runOpenAdInfo(this.controller);
	}

}
