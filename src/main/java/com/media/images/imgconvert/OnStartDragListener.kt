package com.media.images.imgconvert

import androidx.recyclerview.widget.RecyclerView

/** Told when a row's drag handle is touched, to start dragging that row. */
fun interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
