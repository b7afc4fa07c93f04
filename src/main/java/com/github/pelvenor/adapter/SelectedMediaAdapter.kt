/*
 * Lists the media items held by a SelectedMediaManager as rows. Each row has a thumbnail, a
 * 1-based index, the file name, a type and size line, and a remove icon. Both the item count and
 * each bound row read the manager's list again through getData. So the adapter keeps no list of
 * its own, and new selections appear only after the adapter is notified, as RecyclerView requires.
 * A tap on a row's remove icon passes that row's item to the optional listener.
 */
package com.github.pelvenor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.file.FileNameWrapper
import com.lorretec.media.MediaStoreItem
import com.lorretec.utils.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.pelvenor.R
import com.github.pelvenor.databinding.ItemSelectedMediaBinding
import com.github.pelvenor.utils.SelectedMediaManager

class SelectedMediaAdapter(
    val context: Context,
    private val mediaManager: SelectedMediaManager,
    val listener: ((MediaStoreItem) -> Unit)?
) : RecyclerView.Adapter<SelectedMediaAdapter.ViewHolder>() {

    /**
     * Built once and reused on every bind, so each thumbnail shows a plain gray placeholder until
     * Glide finishes loading the item's uri.
     */
    private val requestOptions = RequestOptions()
        .placeholder(ColorDrawable(Color.GRAY))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectedMediaItem = getData()[position]
        val fileName = FileNameWrapper(selectedMediaItem.info.displayName)
        val context = context

        holder.binding.title.text = fileName.name

        // Positions are 0-based, so the first row shows 1.
        holder.binding.index.text = "${position + 1}"
        // Videos show their duration between the extension and the file size
        holder.binding.playType.text = fileName.extension.uppercase().let {
            // Any duration above zero counts as timed media; e.g. a video gives "MP4  <duration>
            // <size>", while an image gives only "JPG  <size>".
            if (selectedMediaItem.info.duration > 0L) {
                String.format(
                    "%s  %s  %s",
                    it,
                    TimeUtils.formatDuration(selectedMediaItem.info.duration),
                    Formatter.formatFileSize(context, selectedMediaItem.info.size)
                )
            } else {
                "$it  ${Formatter.formatFileSize(context, selectedMediaItem.info.size)}"
            }
        }
        Glide.with(context)
            .load(selectedMediaItem.uri)
            .apply(requestOptions)
            .into(holder.binding.thumbnail)

        // The lambda captures this bind's item, so a recycled holder reports the item it was last
        // bound to; with a null listener the tap does nothing.
        holder.binding.removeIcon.setOnClickListener {
            listener?.invoke(selectedMediaItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_selected_media, parent, false)
        return ViewHolder(ItemSelectedMediaBinding.bind(view))
    }

    /**
     * Makes a new mutable copy of the manager's list on each call; getSelectedList must not return
     * null here, or the !! throws.
     */
    private fun getData(): MutableList<MediaStoreItem> {
        return mediaManager.getSelectedList()!!.toMutableList()
    }

    override fun getItemCount(): Int {
        return getData().count()
    }

    inner class ViewHolder(val binding: ItemSelectedMediaBinding) : RecyclerView.ViewHolder(binding.root)
}
