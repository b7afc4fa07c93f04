/*
 * An ItemTouchHelper callback that lets rows be dragged up or down and passes each move to an
 * ItemMoveListener, which reorders the data. Long-press dragging and dragging as a whole can each
 * be switched off at run time. The swipe directions are always 0.
 */
package com.media.images.imgconvert

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves a list's rows up and down by dragging; no swipe.
 */
open class DragSortCallback(private val adapter: ItemMoveListener) : ItemTouchHelper.Callback() {

    interface ItemMoveListener {
        fun onItemMove(from: Int, to: Int)
    }

    private var longPressDragEnabled = true
    private var dragEnabled = true

    fun setLongPressDragEnabled(enabled: Boolean) {
        longPressDragEnabled = enabled
    }

    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
    }

    /**
     * When this is false, only an explicit ItemTouchHelper.startDrag call, for example from a drag
     * handle, can begin a drag.
     */
    override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

    /**
     * With dragging off, both flag sets are 0, so rows cannot move at all.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(if (dragEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper that the move was applied. The listener gets the
        // dragged row's and the target row's current positions.
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
