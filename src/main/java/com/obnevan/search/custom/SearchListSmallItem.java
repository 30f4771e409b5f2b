package com.obnevan.search.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * One product row of the search results in the small list mode; its children come from the
 * row layout, and initPage shows the row on each adapter bind.
 */
public class SearchListSmallItem extends RelativeLayout {

    public SearchListSmallItem(Context context) {
        super(context);
    }

    public SearchListSmallItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPage() {
        setVisibility(VISIBLE);
    }
}
