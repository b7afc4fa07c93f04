/*
 * Adapter for a reorderable list of picked images. Each row is built in code: a 64dp thumbnail, a
 * name that fills the free width, and a half-size drag handle. As the ItemMoveListener for
 * DragSortCallback, it swaps entries in items and notifies RecyclerView of each move. Touching the
 * handle asks OnStartDragListener to start a drag, and a null items list shows as empty.
 */
package com.media.images.imgconvert

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.lorretec.utils.UiUtil
import com.media.images.ImageLoader
import com.media.images.R
import java.util.Collections

/**
 * Rows of images (thumbnail, name, drag handle) whose order the user changes by dragging; the
 * moves are made in images itself.
 */
open class SortImageAdapter(
    protected var items: MutableList<LocalMedia?>?,
    private val dragListener: OnStartDragListener,
) : RecyclerView.Adapter<SortImageAdapter.RowHolder>(), DragSortCallback.ItemMoveListener {

    override fun onItemMove(from: Int, to: Int) {
        val list = items ?: return
        // A pair of positions is ignored when either one is NO_POSITION (-1) or outside the list.
        if (from !in list.indices || to !in list.indices) return
        // For example, a move from 0 to 1 on [A, B, C] leaves [B, A, C].
        Collections.swap(list, from, to)
        notifyItemMoved(from, to)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val size = UiUtil.dpToPx(context, 64f)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val thumb = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val name = TextView(context)
        val handle = ImageView(context).apply { setImageResource(R.drawable.ic_drag_images) }
        row.addView(thumb, LinearLayout.LayoutParams(size, size))
        // A width of 0 with weight 1 makes the name take whatever space the thumbnail and handle
        // leave.
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(handle, LinearLayout.LayoutParams(size / 2, size / 2))
        return RowHolder(row, thumb, name, handle)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val media = items?.get(position) ?: return
        ImageLoader.load(holder.thumb.context, holder.thumb, UriResolver.toUri(media))
        // If the picker gave no file name, the uri's last path segment is shown instead.
        holder.name.text = media.fileName ?: UriResolver.toUri(media).lastPathSegment
        holder.handle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) dragListener.onStartDrag(holder)
            // Only ACTION_DOWN starts a drag. Returning false leaves the event unconsumed, so
            // other handlers still receive it.
            false
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class RowHolder(view: LinearLayout, val thumb: ImageView, val name: TextView, val handle: ImageView) : RecyclerView.ViewHolder(view)
}
