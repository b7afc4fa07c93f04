/*
 * Sets per-cell spacing for the four-column sticker grid so that gaps between columns and at both
 * edges come out equal, and adds a taller gap below the last row. The offsets depend only on each
 * cell's adapter position and the adapter's item count.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil

class UserStickerItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val spacing = UiUtil.dpToPx(context, 4f)
    private val topSpacing = UiUtil.dpToPx(context, 4f)
    private val bottomSpacing = UiUtil.dpToPx(context, 64f)

    /**
     * Spreads the spacing evenly over the four columns and adds extra space below the last row.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // A view being removed has no adapter position and keeps the zero offsets set by super.
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter ?: return

        val totalItemCount = adapter.itemCount

        val totalColumnItemCount = 4

        val itemColumn = position % totalColumnItemCount

        // Each column takes a share of the gap on each side. With spacing of 12 px, columns 0 to 3
        // get left/right offsets of 12/3, 9/6, 6/9 and 3/12. Every inner gap then adds up to 12,
        // and both outer edges are 12.
        outRect.left = spacing - (itemColumn * spacing / totalColumnItemCount)
        outRect.right = ((itemColumn + 1) * spacing / totalColumnItemCount)

        // GridLayout have top-spacing if item at top-row
        if (position < totalColumnItemCount) {
            outRect.top = topSpacing
        } else {
            outRect.top = spacing
        }

        // GridLayout have bottom-spacing if item at bottom-row
        if ((position / 4) + 1 == (totalItemCount + totalColumnItemCount - 1) / 4) {
            outRect.bottom = bottomSpacing
        } else {
            outRect.bottom = spacing
        }
    }

}
