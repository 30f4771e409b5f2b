/*
 * Item decoration that sets only a fixed top offset, in pixels, above every RecyclerView item,
 * including the first, and leaves the other sides at zero.
 */
package com.obnevan.main.mobilelive.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MLRecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public MLRecyclerViewDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = this.offset;
    }
}
