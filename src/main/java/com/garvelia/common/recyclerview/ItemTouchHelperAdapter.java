package com.garvelia.common.recyclerview;

/**
 * Receives dismiss and move events from SimpleItemTouchHelperCallback, which ignores the
 * onItemMove result.
 */
public interface ItemTouchHelperAdapter {
    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);
}
