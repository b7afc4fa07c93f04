/*
 * Gives SortImageAdapter rows the drag-to-reorder handling of DragSortCallback.
 */
package com.media.images.imgconvert




class SortCallback(adapter: SortImageAdapter) : DragSortCallback(adapter)
