/*
 * On click, sets the target popup view's field i to 0, then calls t(true) on it.
 */
package unnamed;

import android.view.View;

public class ClickHandler implements View.OnClickListener {
	public final PopupAdView target;
	public ClickHandler(PopupAdView target) {
		this.target = target;
	}
	@Override
	public void onClick(View view) {
		target.i = 0;
		target.t(true);
	}
}
