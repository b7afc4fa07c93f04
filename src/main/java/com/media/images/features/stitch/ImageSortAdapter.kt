/*
 * Shows the images to sort as a grid of numbered square cells, and reorders the shared items list
 * as the user drags them. A long press hands the holder to dragListener, and drag reports come
 * back through onItemMove, which changes items and moves the views. Numbers are refreshed only by
 * onDragFinished, so it must be called when a drag ends.
 */
package com.media.images.features.stitch

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.media.images.ImageLoader
import com.media.images.features.ImageSortable
import com.media.images.imgconvert.DragSortCallback
import com.media.images.imgconvert.OnStartDragListener
import java.util.Collections

/**
 * Square thumbnails of the images to sort, numbered in their current order, columnCount to a
 * row; a long press starts dragging one.
 */
class ImageSortAdapter<T : ImageSortable>(
    private val items: ArrayList<T>,
    private val dragListener: OnStartDragListener,
    private val columnCount: Int,
) : RecyclerView.Adapter<ImageSortAdapter.Holder>(), DragSortCallback.ItemMoveListener {

    /**
     * Returns the adapter's own list, not a copy, so the caller sees the order as it changes.
     */
    fun getItems(): ArrayList<T> = items

    override fun onItemMove(from: Int, to: Int) {
        // Out-of-range positions are ignored. For neighbouring positions a swap gives the same
        // order as a move; for positions further apart, only the two ends trade places.
        if (from !in items.indices || to !in items.indices) return
        Collections.swap(items, from, to)
        notifyItemMoved(from, to)
    }

    /** Renumbers the items once a drag ends. */
    fun onDragFinished() {
        // notifyItemMoved doesn't rebind, so the labels keep their old numbers until this rebinds
        // every position.
        notifyItemRangeChanged(0, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // The cell height is the screen width divided by columnCount, e.g. 1080 / 4 = 270, so
        // cells are square when the grid spans the screen.
        val size = context.resources.displayMetrics.widthPixels / columnCount
        val cell = FrameLayout(context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size) }
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val number = TextView(context).apply { setBackgroundColor(0x80000000.toInt()); setTextColor(0xFFFFFFFF.toInt()); setPadding(12, 4, 12, 4) }
        cell.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        cell.addView(number, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP))
        return Holder(cell, image, number)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        ImageLoader.load(holder.image.context, holder.image, items[position].uri)
        // Labels count from 1, not from the 0-based position.
        holder.number.text = (position + 1).toString()
        holder.itemView.setOnLongClickListener {
            dragListener.onStartDrag(holder)
            true
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(view: FrameLayout, val image: ImageView, val number: TextView) : RecyclerView.ViewHolder(view)
}
