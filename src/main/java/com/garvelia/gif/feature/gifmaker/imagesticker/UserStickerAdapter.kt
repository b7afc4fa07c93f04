/*
 * Binds UserSticker entries to grid cells by resolving each entry to its file through
 * UserStickerManager and loading that file with GlideUtils. The owner fills the public stickers
 * list and calls notifyDataSetChanged, and a tapped cell hands its File to the listener given in
 * the constructor.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.garvelia.gif.R
import com.garvelia.gif.feature.gifmaker.imagesticker.model.UserSticker
import com.garvelia.gif.utils.GlideUtils
import java.io.File

class UserStickerAdapter(
    private val context: Context,
    private val itemClickListener: (File) -> Unit
) : RecyclerView.Adapter<UserStickerAdapter.StickerViewHolder>() {

    val stickers = mutableListOf<UserSticker>()


    override fun getItemCount(): Int = stickers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_grid, parent, false)

        val imageView = view.findViewById<View>(R.id.ivStickerOne)
        // The cell height comes from the full screen width rather than the RecyclerView's measured
        // width. For example, 1080 px across 4 columns gives a height of 270 px, so cells come out
        // close to square.
        val recyclerWidth = UiUtil.getScreenResolution(context).width    // screen width

        val spanCount = 4

        val itemSize = recyclerWidth / spanCount

        val params = imageView.layoutParams
        params.height = itemSize
        imageView.layoutParams = params
        return StickerViewHolder(view)
    }

    class StickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val stickerImage: ImageView = view.findViewById(R.id.ivSticker)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val sticker = stickers[position]
        // The file is resolved on every bind. getStickerFile only builds the path and does not
        // check that the image exists.
        val stickerFile = UserStickerManager.getStickerFile(context, sticker)

        GlideUtils.loadImage(context, stickerFile, holder.stickerImage, false)

        holder.itemView.setOnClickListener {
            // The listener receives the resolved File captured at bind time, not the UserSticker.
            itemClickListener.invoke(stickerFile)
        }

    }
}
