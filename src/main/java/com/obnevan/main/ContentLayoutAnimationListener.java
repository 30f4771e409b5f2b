/*
 * Runs the second stage of the content reveal once the first animation ends. The bottom layer
 * fades in over 500 ms while the loading view shrinks, fades and slides up over 350 ms. When that
 * animation ends, ContentLayoutAnimationEndListener takes over and reaches the activity and params
 * through this object. Start, cancel and repeat events do nothing.
 */
package com.obnevan.main;

import android.animation.Animator;
import android.widget.RelativeLayout;

class ContentLayoutAnimationListener implements Animator.AnimatorListener {

    public final MainActivity mainActivity;
    /**
     * Content frame params, handed on to the end listener, which adds a rule and applies them.
     */
    public final RelativeLayout.LayoutParams params;

    public ContentLayoutAnimationListener(MainActivity mainActivity, RelativeLayout.LayoutParams params) {
        this.mainActivity = mainActivity;
        this.params = params;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mainActivity.bottomLayerLayout.animate()
                .setDuration(500)
                .alpha(1)
                .start();
        // No start() call is made, because a ViewPropertyAnimator starts on its own on the next
        // frame, so the end listener still fires.
        mainActivity.loadingAnimation.animate()
                .setDuration(350)
                .alpha(0)
                .scaleY(0)
                .scaleX(0)
                .translationY(-150)
                .setListener(new ContentLayoutAnimationEndListener(this));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
