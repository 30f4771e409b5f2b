/*
 * Animation listener that clears the finished animation from the label held by the given
 * LabelClickListener and then marks that label selected; start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {

    public final LabelClickListener target;
    /**
     * <p>LabelClickListener 값을 입력해야함</p>
     */
    public AnimationEndListener(LabelClickListener target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation anim) {

    }

    @Override
    public void onAnimationEnd(Animation anim) {
        target.label.clearAnimation();
        target.label.setSelected(true);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {

    }
}
