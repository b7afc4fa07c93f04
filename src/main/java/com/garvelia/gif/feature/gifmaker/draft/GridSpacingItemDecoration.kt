/*
 * Adds gaps around grid cells: outer columns get double spacing on their outer side, the first row
 * gets topSpacing above it and the last row gets bottomSpacing below it.
 */
package com.garvelia.gif.feature.gifmaker.draft

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        val size = parent.adapter?.itemCount ?: 0
        // Holds the index of the last row, counting a partly filled row: with 5 items and 2 spans
        // it is (5 + 1) / 2 - 1 = 2, so position 4, in row 4 / 2 = 2, gets bottomSpacing.
        val lastRowStartIndex = (size + spanCount - 1) / spanCount - 1
        val lastRowHomeIndex = position / spanCount

        outRect.left = spacing
        outRect.right = spacing
        if (column == 0) {
            outRect.left = spacing + spacing
        }
        if (column == spanCount - 1) {
            outRect.right = spacing + spacing
        }
        // Rows in between get half a gap above and below, so neighbouring rows end up one full
        // spacing apart.
        outRect.top = spacing / 2
        outRect.bottom = outRect.top
        if (lastRowHomeIndex == 0) { // 第一行
            outRect.top = topSpacing
        }
        if (lastRowHomeIndex == lastRowStartIndex) { // 最后一行
            outRect.bottom = bottomSpacing
        }
    }
}
