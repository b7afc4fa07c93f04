package com.garvelia.common.recyclerview;

/**
 * Optional hooks: selected when the action state turns non-zero, cleared when alpha is reset.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
