/*
 * Shows a fixed list of EmojiItem entries in a RecyclerView, one ImageView per row, with Glide
 * loading each item's assetPath through UriUtils.getAssetUri. Tapping an image hands that item to
 * the listener passed in. The list is only read by index and size.
 */
package com.garvelia.gif.feature.single.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.UriUtils
import com.bumptech.glide.Glide
import com.garvelia.gif.R
import com.garvelia.gif.feature.gifmaker.imagesticker.model.EmojiItem

internal class EmojiAdapter(
    private val items: List<EmojiItem>,
    private val listener: (EmojiItem) -> Unit
) : RecyclerView.Adapter<EmojiAdapter.VH>() {

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.ivIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_emoj_list, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]

        Glide.with(holder.imageView)
            .load(UriUtils.getAssetUri(item.assetPath))
            .into(holder.imageView)

        // Each bind replaces the previous click listener, so a recycled holder reports the item it
        // now shows.
        holder.imageView.setOnClickListener {
            listener(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
