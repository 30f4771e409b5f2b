/*
 * Runs when the loading view's shrink-and-fade ends, finishing the content reveal. It hides the
 * loading view, moves the content frame below the view with id Xh, and attaches new app bar
 * behaviors to the app bar and the view pager.
 */
package com.obnevan.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.obnevan.R;

class ContentLayoutAnimationEndListener extends AnimatorListenerAdapter {

    /**
     * Enclosing listener, which supplies the activity and the shared layout params changed here.
     */
    public final ContentLayoutAnimationListener outer;

    public ContentLayoutAnimationEndListener(ContentLayoutAnimationListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        outer.mainActivity.loadingAnimation.setVisibility(View.GONE);
        // The rule only changes the shared params object, so the frame needs the params set again
        // on the next line before it lays out with the new rule.
        outer.params.addRule(RelativeLayout.BELOW, R.id.Xh);
        outer.mainActivity.contentFrame.setLayoutParams(outer.params);
        MainActivity.setAppBarBehavior(outer.mainActivity,
                outer.mainActivity.appBarLayout,
                new AppBarLayout.Behavior(),
                0);
        MainActivity.setAppBarBehavior(outer.mainActivity,
                MainActivity.getViewPager(outer.mainActivity),
                new AppBarLayout.ScrollingViewBehavior(),
                0);
    }
}
