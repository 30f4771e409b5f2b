package com.obnevan.search.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * One product row of the search results in the medium list mode; its children come from the
 * row layout, and initPage shows the row on each adapter bind.
 */
public class SearchListMediumItem extends RelativeLayout {

    public SearchListMediumItem(Context context) {
        super(context);
    }

    public SearchListMediumItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPage() {
        setVisibility(VISIBLE);
    }
}
