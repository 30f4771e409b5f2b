/*
 * Routes media ad callbacks back to an AdMediaActivity. Finishing and failure both call f on the
 * object from AdMediaActivity.l, with 1 and 0 respectively, and then finish the activity. Back
 * requests call b on it and return false, and clicks go to AdMediaActivity.p.
 */
package unnamed;

import com.tnkfactory.ad.AdMediaActivity;
import com.tnkfactory.ad.ImageAdItem;

public class MediaAdListener implements MediaAdCallback {

	public final AdMediaActivity activity;

	public MediaAdListener(final AdMediaActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onFinished() {

		if (AdMediaActivity.l(activity) != null) {

			AdMediaActivity.l(activity).f(1);
		}

		activity.finish();

	}

	@Override
	public boolean onBackRequested(final ImageAdItem item) {

		if (AdMediaActivity.l(activity) != null) {

			AdMediaActivity.l(activity).b();

		}

		return false;
	}

	@Override
	public void onItemClicked(final ImageAdItem item) {

		AdMediaActivity.p(activity);

	}

	@Override
	public void onItemShown(final ImageAdItem item) {

	}

	@Override
	public void onFailed(final int errorCode) {

		if (AdMediaActivity.l(activity) != null) {

			AdMediaActivity.l(activity).f(0);

		}

		activity.finish();

	}

}
