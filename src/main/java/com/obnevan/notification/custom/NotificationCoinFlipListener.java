package com.obnevan.notification.custom;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * Turns NotificationCoinMotion's coin about its vertical axis as its 0 to 1 animator runs: the front
 * shows for the first half of the turn, the back for the second.
 */
public class NotificationCoinFlipListener implements ValueAnimator.AnimatorUpdateListener {
    private final ImageView imgFront;
    private final ImageView imgBack;

    public NotificationCoinFlipListener(ImageView imgFront, ImageView imgBack) {
        this.imgFront = imgFront;
        this.imgBack = imgBack;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        boolean backShows = fraction >= 0.5f;
        imgFront.setVisibility(backShows ? View.INVISIBLE : View.VISIBLE);
        imgBack.setVisibility(backShows ? View.VISIBLE : View.INVISIBLE);
        imgFront.setRotationY(180f * fraction);
        imgBack.setRotationY(180f * fraction - 180f);
    }
}
