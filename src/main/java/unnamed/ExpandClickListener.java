/*
 * On click, sets the owning banner view's i field to 0 and then calls its t method with true.
 */
package unnamed;

import android.view.View;

public class ExpandClickListener implements View.OnClickListener {
	public final AdBannerView owner;
	
	public ExpandClickListener(AdBannerView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.i = 0;
		owner.t(true);
	}

}
