package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Told when a row's drag handle is pressed, so the item touch helper starts dragging that row. */
fun interface OnItemStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
