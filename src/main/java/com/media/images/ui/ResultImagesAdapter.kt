/*
 * Turns a fixed list of results into square thumbnail views. Each view loads its item's output
 * uri, and taps are reported by position to an optional listener.
 */
package com.media.images.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.media.images.ImageLoader

/**
 * A row of result thumbnails.
 */
class ResultImagesAdapter(private val items: List<ResultItem>) : RecyclerView.Adapter<ResultImagesAdapter.ThumbHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbHolder {
        // The sides are 96 dp, for example 288 px at density 3. Center crop fills the square.
        val size = UiUtil.dpToPx(parent.context, 96f)
        val view = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ThumbHolder(view)
    }

    override fun onBindViewHolder(holder: ThumbHolder, position: Int) {
        ImageLoader.load(holder.imageView.context, holder.imageView, items[position].uri)
        // The position is read at click time rather than bind time, so it is the holder's current
        // position. With no listener set, taps do nothing.
        holder.imageView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    class ThumbHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
