/*
 * Shows a list of sticker title icons and highlights the row at selectedPosition with a visible
 * selection view. Each icon comes either from a drawable resource or from an app asset loaded
 * through GlideUtils. A tap sends the tapped title and its adapter position to the listener. In
 * this code selectedPosition is only set when the adapter is created, so the highlight stays on
 * the row it starts on.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.UriUtils
import com.garvelia.gif.R
import com.garvelia.gif.feature.gifmaker.imagesticker.model.StickerIcon
import com.garvelia.gif.feature.gifmaker.imagesticker.model.StickerTitle
import com.garvelia.gif.utils.GlideUtils

class AddImageStickerTitleAdapter(
    private val titles: List<StickerTitle>,
    private val listener: (Any?, Any?) -> Any?
) : RecyclerView.Adapter<AddImageStickerTitleAdapter.IconViewHolder>() {

    /**
     * Starts at 1, so the second title is highlighted. If there are fewer than two titles, no row
     * shows the selection view.
     */
    private var selectedPosition = 1

    inner class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.iv_icon)
        val selectionView: View = view.findViewById(R.id.viewSelection)

        init {
            view.setOnClickListener {
                // The position is read at click time rather than stored at bind time, so a reused
                // holder reports where it is now. NO_POSITION is returned while the item is
                // removed or a layout is pending, and such clicks are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.invoke(titles[position], position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_icon, parent, false)
        return IconViewHolder(view)
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val title = titles[position]
        val isSelected = position == selectedPosition
        // Resource icons are set directly. Asset icons are turned into a Uri by
        // UriUtils.getAssetUri and loaded asynchronously by GlideUtils.
        when (val icon = title.icon) {
            is StickerIcon.ResId -> holder.iconView.setImageResource(icon.id)
            is StickerIcon.Asset -> {
                GlideUtils.loadImage(holder.itemView.context, UriUtils.getAssetUri(icon.path), holder.iconView, false)
            }
        }
        with(holder.selectionView) {
            // INVISIBLE rather than GONE keeps the selection view's space, so rows keep the same
            // size whether or not they are selected.
            visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }

    }

}
