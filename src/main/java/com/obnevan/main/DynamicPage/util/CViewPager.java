package com.obnevan.main.DynamicPage.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the slide banners whose swiping can be turned off (a single banner) and on again.
 */
public class CViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public CViewPager(Context context) {
        super(context);
    }

    public CViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled() {
        pagingEnabled = true;
    }

    public void setPagingDisabled() {
        pagingEnabled = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
