/*
 * Gives RecyclerView grid cells half the horizontal spacing on each side and half the vertical
 * spacing between rows, with no top gap on the first row and bottomSpacing under the last row.
 */
package com.github.pelvenor.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val totalSpanCount = spanCount
        // itemIndex holds the row: with spanCount 3 and 7 items, maxRow is 2, so position 6 gets
        // bottomSpacing while position 4 gets half spacing above and below.
        val itemIndex = position / totalSpanCount
        val maxRow = (state.itemCount - 1) / totalSpanCount
        outRect.left = horizontalSpacing / 2
        outRect.right = outRect.left
        outRect.top = if (itemIndex == 0) 0 else verticalSpacing / 2
        outRect.bottom = if (itemIndex == maxRow) bottomSpacing else verticalSpacing / 2
    }
}
