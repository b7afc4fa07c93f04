/*
 * Lets a grid's items be dragged in all four directions and forwards each move to the
 * ItemMoveListener, which must reorder its data. Dragging starts on long press unless
 * setLongPressDragEnabled turns it off.
 */
package com.media.images.features;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.media.images.imgconvert.DragSortCallback;

/**
 * Moves the items of a grid by dragging in any direction; the adapter makes the moves.
 */
public class SortCallback extends ItemTouchHelper.Callback {
    private final DragSortCallback.ItemMoveListener adapter;
    private boolean swipeEnabled = true;
    private boolean longPressDragEnabled = true;

    public SortCallback(DragSortCallback.ItemMoveListener adapter) {
        this.adapter = adapter;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so ItemTouchHelper starts no swipe on any item; only the drag
        // flags take effect.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Positions come from the binding adapter. Returning true tells ItemTouchHelper the move
        // happened, so by then the adapter must have moved the item and notified its observers.
        adapter.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
