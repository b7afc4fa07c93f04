/*
 * Binds the caller's current selection of media items into list rows. Every count and bind reads
 * the list afresh through the getter passed at construction, so the adapter keeps no list of its
 * own. Each row shows the base file name and the row's 1-based order. It also shows an info line
 * with the upper-cased extension, the duration (only when positive) and the formatted size, plus a
 * Glide preview. Tapping the thumbnail view passes the bound item to the removal callback.
 */
package com.github.lorlezo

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
import com.github.lorlezo.databinding.ItemSelectedMediaBinding
import java.util.Locale
import unnamed.RemoveItemCallback

/**
 * Adapter for displaying selected media items in the bottom panel
 */
class SelectedMediaAdapter(
    private val context: Context,
    private val getSelectedItems: () -> List<MediaStoreItem>,
    val itemListener: RemoveItemCallback,
) : RecyclerView.Adapter<SelectedMediaAdapter.ViewHolder>() {
    /**
     * Built once and reused by every bind, so each preview shows a plain grey placeholder until
     * Glide delivers the image.
     */
    private val imageOptions = RequestOptions().placeholder(ColorDrawable(Color.GRAY))

    class ViewHolder(
        val binding: ItemSelectedMediaBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = getSelectedItems().size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // The position indexes the list returned by this call, so it must agree with the list the
        // count was read from.
        val item = getSelectedItems()[position]
        val ctx = context
        val displayName = item.info.displayName

        val wrapper = FileNameWrapper(displayName)

        holder.binding.apply {
            sizeText.text = wrapper.name
            // The order shown is 1-based: position 0 shows "1".
            durationText.text = (position + 1).toString()

            // For "clip.mp4" with a positive duration, this gives "MP4", two spaces, the formatted
            // duration, two spaces, then the formatted size. With a zero or negative duration the
            // middle part is dropped. Locale.ROOT keeps the upper-casing independent of the device
            // language.
            val infoText =
                if (item.info.duration > 0) {
                    "${wrapper.extension.uppercase(Locale.ROOT)}  ${TimeUtils.formatDuration(
                        item.info.duration,
                    )}  ${Formatter.formatFileSize(ctx, item.info.size)}"
                } else {
                    "${wrapper.extension.uppercase(Locale.ROOT)}  ${Formatter.formatFileSize(
                        ctx,
                        item.info.size,
                    )}"
                }
            nameText.text = infoText

            Glide.with(ctx)
                .load(item.uri)
                .apply(imageOptions)
                .into(typeIcon)

            // The item is captured at bind time, and each rebind replaces the listener, so a
            // recycled row never removes a stale item.
            thumbImage.setOnClickListener { itemListener(item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = ItemSelectedMediaBinding.inflate(LayoutInflater.from(context), parent)
        return ViewHolder(binding)
    }
}
