/*
 * Lists the timeline thumbnails between two blank spacer items, whose widths are the start and end
 * offsets. The slots grow to the announced total as addThumbnail is called. Each slot stays null
 * until its frame's path arrives, and each bind decodes the image file for its slot.
 */
package com.media.images.features.trim

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The timeline's thumbnails, itemWidth px wide each, between blank start and end offsets; the
 * slots are made as the count becomes known and filled as the frames arrive.
 */
class ThumbnailAdapter(
    private val itemWidth: Int,
    private val startOffset: Int,
    private val endOffset: Int,
) : RecyclerView.Adapter<ThumbnailAdapter.Holder>() {

    private val paths = ArrayList<String?>()

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun addThumbnail(index: Int, total: Int, imagePath: String) {
        // Grows the list to total with empty slots; index must be below the resulting size, e.g.
        // total 10 allows 0 to 9.
        while (paths.size < total) paths.add(null)
        paths[index] = imagePath
        notifyDataSetChanged()
    }

    fun clearThumbnails() {
        paths.clear()
    }

    /**
     * Two extra items: the start spacer at position 0 and the end spacer after the last slot, so 3
     * paths give 5 items.
     */
    override fun getItemCount(): Int = paths.size + 2

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 1
        // With no paths this is position 1, so the two spacers still show.
        paths.size + 1 -> 2
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val width = when (viewType) {
            1 -> startOffset
            2 -> endOffset
            else -> itemWidth
        }
        val view = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Slot positions are shifted by one for the start spacer; spacers and slots that are still
        // null are made invisible.
        val path = if (getItemViewType(position) == 0) paths[position - 1] else null
        // Decodes the whole file on the calling thread at every bind.
        holder.imageView.setImageBitmap(path?.let { BitmapFactory.decodeFile(it) })
        holder.imageView.visibility = if (path == null) View.INVISIBLE else View.VISIBLE
    }
}
