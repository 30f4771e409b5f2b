/*
 * A layout that flips between a front and a back image by running one ValueAnimator from 0 to 1,
 * forward or in reverse. The active flag records which way the animator last ran. Callers set both
 * images, then call initListener, before flipping; the per-frame work is done by
 * NotificationCoinFlipListener. selectCoin, unSelectCoin and selectChangeCoin start only when the
 * flag says unflipped and reverse only when it says flipped, so repeated calls in one direction do
 * nothing.
 */
package com.obnevan.notification.custom;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class NotificationCoinMotion extends RelativeLayout {
    ImageView imgFront, imgBack;
    ValueAnimator mFlipAnimator;

    /**
     * Reaches the animator only inside initListener, so setDuration takes effect at the next
     * initListener call.
     */
    long duration  = 500;

    boolean active = false; //코인이 뒤집힌(선택된) 상태인지 여부

    public NotificationCoinMotion(Context context) {
        super(context);
        initAnim();
    }

    public NotificationCoinMotion(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnim();
    }

    public NotificationCoinMotion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnim();
    }

    @TargetApi(21)
    public NotificationCoinMotion(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAnim();
    }

    private void initAnim() {
        mFlipAnimator = ValueAnimator.ofFloat(0, 1);
    }

    public void initListener() {
        // Without both images nothing is wired, and the animator keeps no listener and its default
        // duration.
        if(imgFront != null && imgBack != null) {

            mFlipAnimator.addUpdateListener(new NotificationCoinFlipListener(imgFront, imgBack));
            mFlipAnimator.setDuration(duration);
        }
    }



    public void selectCoin(){
        if(active==false){
            mFlipAnimator.start();
            active = true;
        }
    }

    public void unSelectCoin(){
        if(active==true){
            mFlipAnimator.reverse();
            active = false;
        }
    }

    public void selectChangeCoin(boolean state, long durationS){

        // This duration replaces the one set by initListener, for this run and for later runs.
        mFlipAnimator.setDuration(durationS);

        if(state==true){
            if(active == false){
                mFlipAnimator.start();
                active = true;
            }
        }else{
            if(active==true){
                mFlipAnimator.reverse();
                active = false;
            }
        }
    }

    /**
     * Checks the animator's fraction as well as the flag. It reverses only at fraction exactly 1
     * with the flag set, and starts only when not at 1 with the flag clear. During a forward run
     * (fraction 0.4, active true), neither branch fires.
     */
    public void toggleFlip() {
        if(isFlipped()){
            if(active == true){
                mFlipAnimator.reverse();
                active = false;
            }
        }else{
            if(active==false){
                mFlipAnimator.start();
                active = true;
            }
        }
    }


    public boolean isFlipping() {
        float currentValue = mFlipAnimator.getAnimatedFraction();
        // True only strictly between 0 and 1, i.e. while an animation is partway through.
        return currentValue < 1 && currentValue > 0;
    }

    public boolean isFlipped(){
        float currentValue = mFlipAnimator.getAnimatedFraction();
        return currentValue == 1;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setImgFront(ImageView imgFront) {
        this.imgFront = imgFront;
    }
    public void setImgBack(ImageView imgBack) {
        this.imgBack = imgBack;
    }
}
