package com.garvelia.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridGallerySpaceDivider : RecyclerView.ItemDecoration() {

    /** Whether the first row also gets the gap above it. */
    var firstColumn: Boolean = false

    /** The gap between cells, in pixels. */
    var spacing: Int = 0

    /** The grid's column count. */
    var spanCount: Int = 1

    /**
     * Set by getItemOffsets calls; a middle item's offsets follow from its own column, not from
     * which item was measured just before it.
     */
    private var leftAligned: Boolean = false
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Each cell gives up spaceWidth of its equal share so the gaps fit: 3 columns of a 300 px
        // row with 6 px gaps leave 96 px cells, each 4 px narrower than its 100 px share.
        val totalDividerWidth = (spacing * (spanCount - 1)).toInt()
        val dividerWidth = spacing
        val maxSpaceWidth = ((parent.width - totalDividerWidth) / spanCount.toFloat()).toInt()
        val spaceWidth = ((parent.width / spanCount) - maxSpaceWidth)

        val position = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
        if (position < spanCount && firstColumn) {
            outRect.top = spacing
        } else {
            outRect.top = 0
        }

        // Edge items
        if (position % spanCount == 0) {
            outRect.left = 0
            outRect.right = spaceWidth
            leftAligned = true
        } else if ((position + 1) % spanCount == 0) {
            leftAligned = false
            outRect.right = 0
            outRect.left = spaceWidth
        } else if (position % spanCount == 1) {
            leftAligned = false
            outRect.left = (dividerWidth - spaceWidth)

            outRect.right = if ((position + 2) % spanCount == 0) {
                outRect.left
            } else {
                dividerWidth
            }
        } else {
            if ((position + 2) % spanCount == 0) {
                leftAligned = false
                outRect.left = dividerWidth
                outRect.right = dividerWidth - spaceWidth
            } else {
                leftAligned = false
                outRect.left = dividerWidth
                outRect.right = 0
            }
        }
        outRect.bottom = spacing
    }

}
