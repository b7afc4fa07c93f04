/*
 * Shows font entries in a RecyclerView with two row layouts: remote entries get a preview image,
 * file size and download button, and every other entry shows its name drawn in its own typeface.
 * Callers fill items, which getItemCount, getItemViewType and onBindViewHolder all read by
 * position. getItemViewType returns 1 for remote entries, and this must equal VIEW_TYPE_REMOTE so
 * that onCreateViewHolder inflates the matching holder. Row taps go to a FontItemClickListener
 * built with the item, this adapter and 1 for local rows or 0 for remote rows, while download taps
 * go to actionListener.
 */
package com.garvelia.common.addtext

import android.content.Context
import android.view.LayoutInflater
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvelia.common.ResourceManager
import com.garvelia.common.addtext.model.FontSourceType
import com.garvelia.common.addtext.model.SelectedFont
import unnamed.FontItemClickListener

internal class FontAdapter(
    val context: Context,
    val pickListener: (SelectedFont?) -> Unit,
    val actionListener: (FontItem, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain list, so any caller that changes it must also notify the adapter.
     */
    val items = ArrayList<FontItem>()

    internal class FontViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val nameLabel = containerView.findViewById<TextView>(R.id.font_name_label)
    }

    internal class RemoteFontViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val previewImage = containerView.findViewById<ImageView>(R.id.preview_image)
        val statusView = containerView.findViewById<View>(R.id.status_view)
        val sizeLabel = containerView.findViewById<TextView>(R.id.font_size_label)
        val downloadButton = containerView.findViewById<ImageView>(R.id.download_button)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.sourceType == FontSourceType.REMOTE) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is FontViewHolder) {
            holder.nameLabel.text = item.displayName

            // ASSET entries read localPath as an asset path and all others read it as a file path;
            // a null typeface falls back to the default.
            val typeface = if (item.sourceType == FontSourceType.ASSET) {
                ResourceManager.loadTypefaceFromAsset(context, item.localPath)
            } else {
                ResourceManager.loadTypefaceFromFile(item.localPath)
            }
            holder.nameLabel.typeface = typeface ?: Typeface.DEFAULT
            holder.containerView.setOnClickListener(FontItemClickListener(item, this, 1))
        } else if (holder is RemoteFontViewHolder) {
            // When both paths are set, the status view is hidden, and INVISIBLE keeps its space so
            // the row height stays the same; otherwise the formatted size and the download button
            // are shown.
            if (item.remotePath.isNotEmpty() && item.localPath.isNotEmpty()) {
                holder.statusView.visibility = View.INVISIBLE
            } else {
                holder.statusView.visibility = View.VISIBLE
                holder.sizeLabel.text = Formatter.formatFileSize(context, item.remoteLength.toLong())
                // The position is read at tap time, so it reflects changes to items made after
                // binding.
                holder.downloadButton.setOnClickListener { actionListener.invoke(item, holder.bindingAdapterPosition) }
            }
            Glide.with(context).`as`(Drawable::class.java).load(item.previewUrl).into(holder.previewImage)
            holder.containerView.setOnClickListener(FontItemClickListener(item, this, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Companion.VIEW_TYPE_REMOTE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_font_remote, parent, false)
            RemoteFontViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_font, parent, false)
            FontViewHolder(view)
        }
    }

    companion object {
        const val VIEW_TYPE_REMOTE = 1
    }
}
