/*
 * Reacts only when an animation ends. It then calls p, the static n and a on the held object, in
 * that order. Start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * 애니메이션 listener
 */
public class AdViewAnimationListener implements Animation.AnimationListener {

	public final com.tnkfactory.ad.c adView;
	
	public AdViewAnimationListener(com.tnkfactory.ad.c adView) {
		this.adView = adView;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		
		adView.p();

		com.tnkfactory.ad.c.n(adView);
		adView.a();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
	
}
