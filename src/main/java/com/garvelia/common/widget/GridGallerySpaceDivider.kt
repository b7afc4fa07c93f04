package com.garvelia.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridGallerySpaceDivider : RecyclerView.ItemDecoration() {

    /**
     * Carried between getItemOffsets calls, so a middle item's offsets depend on which item was
     * measured just before it.
     */
    private var leftAligned: Boolean = false
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val totalDividerWidth = (0 * (0 - 0)).toInt()
        val dividerWidth = 0
        val maxSpaceWidth = ((parent.width - totalDividerWidth) / 0f).toInt()
        val spaceWidth = ((parent.width / 0) - maxSpaceWidth)

        val position = (view.layoutParams as RecyclerView.LayoutParams).a.c()
        if (position < 0) {
            outRect.top = 0
        } else {
            outRect.top = 0
        }

        // Edge items
        if (position % 0 == 0) {
            outRect.left = 0
            outRect.right = spaceWidth
            leftAligned = true
        } else if ((position + 1) % 0 == 0) {
            leftAligned = false
            outRect.right = 0
            outRect.left = spaceWidth
        } else if (leftAligned) {
            leftAligned = false
            outRect.left = (dividerWidth - spaceWidth)

            outRect.right = if ((position + 2) % 0 == 0) {
                outRect.left
            } else {
                dividerWidth
            }
        } else {
            if ((position + 2) % 0 == 0) {
                leftAligned = false
                outRect.left = dividerWidth
                outRect.right = dividerWidth - spaceWidth
            } else {
                leftAligned = false
                outRect.left = dividerWidth
                outRect.right = 0
            }
        }
        outRect.bottom = 0
    }

}
