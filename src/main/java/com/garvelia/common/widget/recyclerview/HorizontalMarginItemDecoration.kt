package com.garvelia.common.widget.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Only the first and last positions get the margin, so the row is padded at its two ends and
 * nowhere between items.
 */
class HorizontalMarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val count = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        // With a single item both margins are applied, because position 0 is also the last
        // position.
        if (itemPosition == 0) {
            outRect.left = margin
        }
        if (itemPosition == count - 1) {
            outRect.right = margin
        }
    }
}
