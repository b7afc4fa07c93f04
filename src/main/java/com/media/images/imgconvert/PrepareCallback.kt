/*
 * Gives PrepareImageAdapter rows the drag-to-reorder handling of DragSortCallback.
 */
package com.media.images.imgconvert




class PrepareCallback(adapter: PrepareImageAdapter) : DragSortCallback(adapter)
