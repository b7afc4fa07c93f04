/*
 * Shows result images in a grid with one ImageView per result. Each cell's height is a share of
 * the screen width, and a result without a uri shows an empty cell.
 */
package com.media.images.features.resize

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.media.images.ImageLoader
import com.media.images.features.compress.ImageResult

/** Square thumbnails of result images, spanCount to a row. */
class PhotoResultAdapter(private val results: List<ImageResult>, private val spanCount: Int) :
    RecyclerView.Adapter<PhotoResultAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Example: a 1080 px wide screen with spanCount 3 gives cells 360 px tall, and the grid
        // column sets the width.
        val size = parent.context.resources.displayMetrics.widthPixels / spanCount
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            setPadding(2, 2, 2, 2)
        }
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val uri = results[position].uri
        // Holders are reused, so the drawable is cleared; without it, a result with no uri would
        // show an earlier row's thumbnail.
        if (uri != null) ImageLoader.load(holder.image.context, holder.image, uri) else holder.image.setImageDrawable(null)
    }

    override fun getItemCount(): Int = results.size

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
