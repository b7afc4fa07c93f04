/*
 * Binds the current selection into rows of the preview panel, each showing a thumbnail, the
 * 1-based position, the file's base name and a summary line. Thumbnail taps are reported through
 * itemActions. Items are read from getItems on every count and bind rather than kept in a copy, so
 * changes to the underlying list appear only after the adapter is notified.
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
import com.lorretec.media.motion.BaseMediaItem
import com.lorretec.utils.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.lorlezo.databinding.ItemSelectedMediaBinding

/** 用于选中列表预览面板的 RecyclerView 适配器。 */
class MotionSelectedMediaAdapter(
    private val context: Context,
    private val getItems: () -> List<BaseMediaItem>,
    val itemActions: (BaseMediaItem) -> Unit
) : RecyclerView.Adapter<MotionSelectedMediaAdapter.ViewHolder>() {

    private val requestOptions = RequestOptions().placeholder(ColorDrawable(Color.GRAY))


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelectedMediaBinding.inflate(LayoutInflater.from(context), parent)
        return ViewHolder(binding)
    }

    override fun getItemCount() = getItems().size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItems()[position]
        val nameWrapper = FileNameWrapper(item.displayName)
        with(holder.binding) {
            sizeText.text = nameWrapper.baseName
            durationText.text = (position + 1).toString()
            // An item with a positive duration gets the upper-cased extension, the formatted
            // duration and the readable size, separated by two spaces. An item with a duration of
            // 0 or less drops the time part.
            nameText.text = if (item.duration > 0) {
                val ext = nameWrapper.extension.uppercase()
                val time = TimeUtils.formatDuration(item.duration)
                val size = Formatter.formatFileSize(context, item.size)

                "$ext  $time  $size"
            } else {
                val ext = nameWrapper.extension.uppercase()
                val size = Formatter.formatFileSize(context, item.size)
                "$ext  $size"
            }

            // 使用 Glide 加载缩略图
            Glide.with(context)
                .load(item.uri)
                .apply(requestOptions)
                .into(typeIcon)
            // Only the thumbnail forwards taps. The panel's callback removes the tapped item from
            // the selection.
            thumbImage.setOnClickListener { itemActions(item) }
        }
    }

    class ViewHolder(val binding: ItemSelectedMediaBinding) :
        RecyclerView.ViewHolder(binding.root)
}
