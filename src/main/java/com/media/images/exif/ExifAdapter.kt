/*
 * Shows each ExifModel's image, loaded through ImageLoader, as a square cell sized to fill one of
 * spanCount columns across the screen width. setItems swaps the whole list and rebinds every cell.
 * A tap passes the model and its current adapter position to the listener.
 */
package com.media.images.exif

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.media.images.ImageLoader

/**
 * A grid (spanCount columns) of the images whose EXIF is removed; a tap shows an image's EXIF.
 */
class ExifAdapter(
    private var items: ArrayList<ExifModel>,
    private val spanCount: Int,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<ExifAdapter.ImageHolder>() {

    interface OnItemClickListener {
        fun onExifItemClick(model: ExifModel, position: Int)
    }

    fun setItems(items: ArrayList<ExifModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<ExifModel> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // The cell side is the screen width split evenly, e.g. 1080 px over 3 columns gives 360;
        // spanCount must be above zero.
        val size = parent.resources.displayMetrics.widthPixels / spanCount
        val view = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val model = items[position]
        ImageLoader.load(holder.imageView.context, holder.imageView, model.uri)
        // The position is read at tap time, so it follows later moves; it is NO_POSITION (-1) once
        // the item has left the adapter.
        holder.imageView.setOnClickListener { listener.onExifItemClick(model, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
