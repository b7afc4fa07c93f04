/*
 * A RecyclerView adapter that shows each uri as a 96dp square, center-cropped thumbnail built in
 * code and loaded through ImageLoader. A tap reports the item's position to an optional listener.
 */
package com.media.images.imgconvert

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.media.images.ImageLoader

/** A row of thumbnails of the converted images. */
class ImageListAdapter(private val uris: List<Uri>) : RecyclerView.Adapter<ImageListAdapter.ThumbHolder>() {

    interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }

    private var listener: OnItemSelectListener? = null

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbHolder {
        // Converting dp to pixels keeps the square the same physical size on every screen density.
        val size = UiUtil.dpToPx(parent.context, 96f)
        return ThumbHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: ThumbHolder, position: Int) {
        ImageLoader.load(holder.imageView.context, holder.imageView, uris[position])
        // The position is read when the tap happens, not when the row is bound, so it stays
        // correct if items shift. It is RecyclerView.NO_POSITION when the holder is no longer
        // bound.
        holder.imageView.setOnClickListener { listener?.onItemSelected(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = uris.size

    class ThumbHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
