/*
 * Keeps its own copy of the media items, filled by setItems, and binds each one to an inflated
 * cell. The thumbnail is loaded through Glide, and a badge is shown only for motion photos. The
 * cell height is forced to itemWidth.
 */
package com.media.images.imagepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorretec.media.motion.BaseMediaItem
import com.media.images.R

/**
 * The picker's grid of square cells itemWidth px wide, each a thumbnail with the motion badge;
 * a tap hands the item to onClick.
 */
class MediaItemAdapter(
    private val spanCount: Int,
    private val itemWidth: Int,
    private val onClick: (BaseMediaItem) -> Unit,
) : RecyclerView.Adapter<MediaItemAdapter.Holder>() {

    private val items = ArrayList<BaseMediaItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.motionPickerThumbnail)
        val badge: ImageView = view.findViewById(R.id.motionPickerMotionBadge)
    }

    fun setItems(items: List<BaseMediaItem>) {
        // Copies the list, so later changes to the caller's list don't reach the adapter until
        // setItems is called again. Every row is then rebound.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.motionpicker_item_media, parent, false)
        // Matching the height to itemWidth keeps cells square when their width is that value, as
        // GridSpacingDecoration.itemWidth computes it.
        view.layoutParams.height = itemWidth
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(holder.itemView).load(item.uri).into(holder.thumbnail)
        // GONE rather than INVISIBLE, so the hidden badge takes no space.
        holder.badge.visibility = if (item.isMotionPhoto) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
