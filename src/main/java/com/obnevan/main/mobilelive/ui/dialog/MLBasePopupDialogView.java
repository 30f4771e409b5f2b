/*
 * Adds animated entry and exit to the in-parent dialog. show() attaches the view and registers it
 * with the MLDialogManager, a startShowAnimation() variant plays the entry animation and picks the
 * exit animations, and dismiss() plays the exit animation before the base class removes the view.
 * A tap on the background calls onBackPressed() 800 ms later, so it closes the popup unless
 * back-press closing was disabled.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.AnimationEndListenerAdapter;

public abstract class MLBasePopupDialogView extends MLBaseDialogView {


    /**
     * Set only by the MLDialogViewVO constructor; show() needs it.
     */
    protected MLDialogManager mMLDialogManager;
    /**
     * Content box inside the full-screen root, assigned by initViews() during onCreate().
     */
    protected LinearLayout lnaSubRoot;

    /**
     * Set true only by the four-argument startShowAnimation(). It is cleared 300 ms after either
     * entry animation ends.
     */
    protected boolean isAnimationProcessing;

    /**
     * Exit animations dismiss() uses when neither startShowAnimation() variant has replaced them.
     * These initializers run after onCreate(), which the base constructor calls.
     */
    private int mPortraitShowAnimationResId = R.anim.b0;
    private int mPortraitDismissAnimationResId = R.anim.c0;
    private int mLandscapeShowAnimationResId = R.anim.a0;
    private int mLandscapeDismissAnimationResId = R.anim.e0;

    public MLBasePopupDialogView(Context context) {
        super(context);
    }

    public MLBasePopupDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MLBasePopupDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MLBasePopupDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MLBasePopupDialogView(MLDialogViewVO viewVO) {
        super(viewVO.context, viewVO.viewGroup, viewVO.listener);

        // Assigned after super() returns, so it is still null while onCreate() runs.
        mMLDialogManager = viewVO.mlDialogManager;
    }

    @Override
    public OnClickListener getBackgroundClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 800 ms delay is posted through lnaSubRoot, so initViews() must have set it
                // before the first tap.
                lnaSubRoot.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        },
                        800
                );
            }
        };
    }

    public void initViews() {
        lnaSubRoot = (LinearLayout) findViewById(R.id.rc);
    }

    @Override
    public void show() {
        super.show();
        // Registration happens only after the view is attached to the parent.
        mMLDialogManager.add(this);
    }

    /**
     * Stores the four exit and entry ids, then plays the entry animation for the current
     * orientation. An undefined orientation falls back to portrait.
     */
    public void startShowAnimation(
            int portraitShowAnimationResId,
            int portraitDismissAnimationResId,
            int landscapeShowAnimationResId,
            int landscapeDismissAnimationResId
    ) {
        mPortraitShowAnimationResId = portraitShowAnimationResId;
        mPortraitDismissAnimationResId = portraitDismissAnimationResId;
        mLandscapeShowAnimationResId = landscapeShowAnimationResId;
        mLandscapeDismissAnimationResId = landscapeDismissAnimationResId;

        isAnimationProcessing = true;
        Animation showAnimation;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showAnimation =
                    AnimationUtils.loadAnimation(
                            getContext(),
                            mPortraitShowAnimationResId
                    );
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showAnimation =
                    AnimationUtils.loadAnimation(
                            getContext(),
                            mLandscapeShowAnimationResId
                    );
        } else {
            showAnimation =
                    AnimationUtils.loadAnimation(
                            getContext(),
                            mPortraitShowAnimationResId
                    );
        }
        showAnimation.setAnimationListener(
                new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        onShowAnimationEnd();
                    }
                }
        );
        startAnimation(showAnimation);
    }

    public void startShowAnimation(){
        // This variant uses the same exit animation for both orientations and leaves
        // isAnimationProcessing unchanged.
        mPortraitDismissAnimationResId = R.anim.d0;
        mLandscapeDismissAnimationResId = R.anim.d0;

        Animation showAnimation;
        showAnimation =
                AnimationUtils.loadAnimation(
                        getContext(),
                        R.anim.Z
                );

        showAnimation.setAnimationListener(
                new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        onShowAnimationEnd();
                    }
                }
        );
        startAnimation(showAnimation);

    }

    public void onShowAnimationEnd() {
        lnaSubRoot.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        isAnimationProcessing = false;
                    }
                }, 300
        );

        // Giving the content box its own listener keeps taps inside it from reaching the root's
        // background listener, which would close the popup.
        lnaSubRoot.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }
        );
    }

    /**
     * Never reset, so dismiss() acts once per instance and later calls return at once.
     */
    private boolean isClosing = false;
    @Override
    public void dismiss() {
        if(isClosing){
            return; //animation stack 을 방어하기위한 중복 방지 처리
        }
        isClosing = true;

        Animation dimissAnimation;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            dimissAnimation =
                    AnimationUtils.loadAnimation(
                            getContext(),
                            mPortraitDismissAnimationResId
                    );
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dimissAnimation =
                    AnimationUtils.loadAnimation(
                            getContext(),
                            mLandscapeDismissAnimationResId
                    );
        } else {
            dimissAnimation =
                    AnimationUtils.loadAnimation(
                            getContext(),
                            mPortraitDismissAnimationResId
                    );
        }

        dimissAnimation.setAnimationListener(new AnimationEndListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal and the dismiss listener run only after the exit animation ends, so the
                // listener fires after the animation's duration.
                MLBasePopupDialogView.super.dismiss();
            }
        });

        startAnimation(dimissAnimation);
    }

    @Override
    public void changePortraitUI() {
        super.changePortraitUI();
    }

    @Override
    public void changeLandscapeUI() {
        super.changeLandscapeUI();
    }
}
