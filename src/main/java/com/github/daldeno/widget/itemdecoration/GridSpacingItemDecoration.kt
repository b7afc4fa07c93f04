package com.github.daldeno.widget.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of spanCount columns: horizontal spacing split evenly between the columns,
 * vertical spacing between the rows, and extra room above the first row and below the last.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        val itemCount = state.itemCount
        val lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount
        outRect.top = if (position < spanCount) topSpacing else verticalSpacing
        outRect.bottom = if (position >= lastRowStart) bottomSpacing else 0
    }
}
