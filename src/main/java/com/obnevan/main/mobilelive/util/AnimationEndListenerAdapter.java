package com.obnevan.main.mobilelive.util;

import android.view.animation.Animation;

/**
 * Implementers supply only onAnimationEnd. Start and repeat callbacks do nothing.
 */
public abstract class AnimationEndListenerAdapter implements Animation.AnimationListener {
    /**
     * Notifies the start of the animation.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Notifies the repetition of the animation.
     */
    @Override
    public void onAnimationRepeat(Animation animation){
        // Nothing to do here
    }
}
