/*
 * Spaces out the cells of a grid list. Each column gets even horizontal gaps from the column count
 * and the pixel spacing, and every row after the first gets a top gap.
 */
package com.obnevan.main.mobilelive.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration( private val context: Context, private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        val column = position%spanCount

        // The spacing is split between left and right so each cell loses the same width. With
        // spanCount 3 and spacing 30, left/right come out as 30/10, 20/20 and 10/30.
        outRect.left = spacing - (column * spacing) / spanCount
        outRect.right = ((column + 1) * spacing) / spanCount
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
