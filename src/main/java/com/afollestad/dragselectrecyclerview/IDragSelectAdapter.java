package com.afollestad.dragselectrecyclerview;

public interface IDragSelectAdapter {
    int a();

    /**
     * Sets whether the item at index is selected.
     */
    void d(int index, boolean selected);
}
