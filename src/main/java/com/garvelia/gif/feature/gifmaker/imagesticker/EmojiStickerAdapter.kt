/*
 * Fills a grid with emoji stickers. Each cell is a square whose side is the screen width divided
 * by the column count, set once when the view is inflated. On bind, the emoji's asset path is
 * turned into a Uri and loaded through GlideUtils. A tap on the cell passes that EmojiItem to the
 * listener.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.UriUtils
import com.lorretec.utils.UiUtil
import com.garvelia.gif.R
import com.garvelia.gif.feature.gifmaker.imagesticker.model.EmojiItem
import com.garvelia.gif.utils.GlideUtils

class EmojiStickerAdapter(
    private val columns: Int,
    private val emojis: List<EmojiItem>,
    private val listener: (emojiItem: EmojiItem) -> Unit
) : RecyclerView.Adapter<EmojiStickerAdapter.EmojiViewHolder>() {

    companion object {
        const val NO_FLAGS = 0
    }

    inner class EmojiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.iv_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_emoji, parent, false)
        val stickerView = view.findViewById<View>(com.garvelia.gif.R.id.stickerView)
        val screenWidth = UiUtil.getScreenResolution(context).width
        // Integer division, so for example a 1080 px screen with 9 columns gives 120 px cells, and
        // any remainder is left unused. A columns value of zero throws ArithmeticException.
        val itemSize = screenWidth / columns
        val layoutParams = stickerView.layoutParams
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        // The layout params are assigned back so the view requests a new layout with the new size.
        stickerView.layoutParams = layoutParams
        return EmojiViewHolder(view)
    }

    override fun getItemCount(): Int {
        return emojis.size
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        val emojiItem = emojis[position]
        val uri = UriUtils.getAssetUri(emojiItem.assetPath)
        GlideUtils.loadImage(holder.itemView.context, uri, holder.iconView, false)
        // The listener is set again on every bind, so a recycled cell reports the emoji it shows
        // now and not an earlier one.
        holder.itemView.setOnClickListener {
            listener(emojiItem)
        }
    }

}
