/*
 * Exposes an item count and a way to mark one index selected or deselected.
 */
package com.afollestad.dragselectrecyclerview;

public interface IDragSelectAdapter {
    int getItemCount();

    void setSelected(int index, boolean selected);
}
