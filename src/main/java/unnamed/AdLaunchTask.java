/*
 * Captures an activity, ad id, callback and reload flag so that one ad launch can be handed off as
 * a Runnable and performed later.
 */
package unnamed;

import android.app.Activity;

public final class AdLaunchTask implements Runnable {
	public final boolean reload;
	public final String adId;
	public final LaunchCallback callback;
	public final Activity activity;

	public AdLaunchTask(final Activity activity, final String adId, final LaunchCallback callback, final boolean reload) {
		this.activity = activity;
		this.adId = adId;
		this.callback = callback;
		this.reload = reload;
	}

	@Override
	public void run() {
		// The provider and launcher are looked up from the activity only when run, then all four
		// captured values pass through unchanged.
		AdConfigProvider.forActivity(activity).getLauncher(activity).launch(activity, adId, callback, reload);
	}
}
