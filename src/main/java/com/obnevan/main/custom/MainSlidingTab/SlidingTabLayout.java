package com.obnevan.main.custom.MainSlidingTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A tab strip over a ViewPager (search detail filters, notification tabs): one text tab per page
 * title, the selected tab in the selected colour with an indicator line under it; a tap moves the
 * pager, a swipe moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Gives the indicator colour of the tab at a position. */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private TabColorizer colorizer;
    private int textColor = Color.DKGRAY;
    private int textColorSelected = Color.BLACK;
    private boolean distributeEvenly;
    private int selected;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                View tab = getChildAt(selected);
                if (tab == null) return;
                indicatorPaint.setColor(colorizer != null ? colorizer.getIndicatorColor(selected) : textColorSelected);
                int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
                canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
            }
        };
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextColor(int color) {
        textColor = color;
        setTabSelected(selected);
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        setTabSelected(selected);
    }

    public void setDistributeEvenly() {
        distributeEvenly = true;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        colorizer = tabColorizer;
        strip.invalidate();
    }

    /** Builds one tab per page title of the pager's adapter and follows the pager's page. */
    public void setViewPager(ViewPager pager) {
        strip.removeAllViews();
        if (viewPager != null && pageListener != null) viewPager.removeOnPageChangeListener(pageListener);
        pageListener = null;
        viewPager = pager;
        if (pager == null || pager.getAdapter() == null) return;
        PagerAdapter adapter = pager.getAdapter();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab, distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }
        };
        pager.addOnPageChangeListener(pageListener);
        setTabSelected(pager.getCurrentItem());
    }

    /** Marks the tab at a position as selected (colour and indicator) and scrolls it into view. */
    public void setTabSelected(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setTextColor(i == position ? textColorSelected : textColor);
            tab.setSelected(i == position);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft(), 0);
        strip.invalidate();
    }
}
