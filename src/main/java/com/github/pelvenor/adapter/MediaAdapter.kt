/*
 * Shows media-store items in a grid whose cell height comes from the screen width, loading
 * thumbnails with Glide. Each cell is labelled with the upper-case file extension, plus a duration
 * for videos or a file size for other media. ListAdapter diffs submitted lists with
 * MediaItemDiffCallback. A bind that carries payloads refreshes only the selection state, while a
 * bind without payloads redraws the whole cell. The Glide request options are built in
 * onCreateViewHolder, which RecyclerView runs before any bind that uses them.
 */
package com.github.pelvenor.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.file.FileNameWrapper
import com.lorretec.media.MediaStoreItem
import com.lorretec.media.MimeType
import com.lorretec.utils.TimeUtils
import com.lorretec.utils.UiUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.pelvenor.databinding.AdapterImageFilterBinding
import com.github.pelvenor.utils.SelectedMediaManager
import com.google.android.material.color.MaterialColors
import unnamed.MultiActionLambda

class MediaAdapter(
    private val context: Context,
    private val spanCount: Int,
    private val selectionManager: SelectedMediaManager,
    action: MultiActionLambda
) : ListAdapter<MediaStoreItem, MediaAdapter.ViewHolder>(MediaItemDiffCallback()) {
    companion object

    private lateinit var requestOptions: RequestOptions

    init {
        MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, Color.BLUE)
    }

    inner class ViewHolder(val binding: AdapterImageFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Two items are the same entry when they are equal as objects. Their shown content counts as
     * unchanged only when both the uri and the modified date match, so a file rewritten at the
     * same uri is redrawn.
     */
    class MediaItemDiffCallback : DiffUtil.ItemCallback<MediaStoreItem>() {
        override fun areItemsTheSame(oldItem: MediaStoreItem, newItem: MediaStoreItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MediaStoreItem,
            newItem: MediaStoreItem
        ): Boolean {
            return oldItem.uri == newItem.uri
                    && oldItem.info.dateModified == newItem.info.dateModified
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Rebuilt for every new holder, with a gray placeholder shown until Glide finishes
        // loading.
        requestOptions = RequestOptions()
            .placeholder(ColorDrawable(Color.GRAY))

        val spacing = UiUtil.dpToPx(context, 4f)
        val screenWidth = UiUtil.getScreenResolution(context).width
        // Takes the width left after the gaps between columns and splits it evenly. For example, a
        // 1080 px screen, 3 columns and 12 px spacing give (1080 - 2 * 12) / 3 = 352 px.
        val itemWidth = screenWidth - (spanCount - 1) * spacing
        val itemSize = (itemWidth * 1f / spanCount).toInt()

        val binding = AdapterImageFilterBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        val layoutParams = binding.root.layoutParams
        // Only the height is changed; the width comes from the inflated layout and the grid.
        layoutParams.height = itemSize
        binding.root.layoutParams = layoutParams

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The empty payload list sends this call down the full-bind branch.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With payloads present, only the selection is redrawn and the thumbnail and labels stay
        // as they are.
        if (payloads.isNotEmpty()) {
            val item = currentList[position]
            bindSelection(holder, item)
        } else {
            val nameText = holder.binding.nameText
            val sizeText = holder.binding.sizeText
            val thumbnail = holder.binding.thumbnail

            val current = currentList[position]
            val info = current.info

            val uri = current.uri
            val size = info.size
            var text = ""

            // Videos are loaded the way Glide chooses and labelled with their duration. Other
            // media are forced to a bitmap and labelled with their file size.
            if (MimeType.isVideo(info.mimeType)) {
                Glide.with(context)
                    .load(uri)
                    .apply(requestOptions)
                    .into(thumbnail)

                text = TimeUtils.formatDuration(info.duration)
            } else {
                Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(requestOptions)
                    .into(thumbnail)

                text = Formatter.formatFileSize(context, size)
            }

            sizeText.text = text

            val name = FileNameWrapper(info.displayName).extension.uppercase()
            // INVISIBLE rather than GONE keeps the label's space, so cells without an extension
            // keep the same layout.
            if (name.isEmpty()) {
                nameText.visibility = View.INVISIBLE
            } else {
                nameText.visibility = View.VISIBLE
                nameText.text = name
            }

            bindSelection(
                holder,
                current
            )
        }
    }

    private fun bindSelection(holder: ViewHolder, item: MediaStoreItem) {
        throw NullPointerException()
    }
}
