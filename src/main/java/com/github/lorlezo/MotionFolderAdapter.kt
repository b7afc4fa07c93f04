/*
 * Lists media folders in a RecyclerView, showing each folder's cover, name, item count and how
 * many of the selected items it holds, coloured from the given SelectStyle. The caller sets
 * folders and selectedItems and receives taps through onFolderClickListener. A tap also records
 * the row in selectedPosition, which getSelectedFolder later resolves back to a FolderItem. The
 * context is captured when a holder is created, so binding relies on onCreateViewHolder having run
 * first.
 */
package com.github.lorlezo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.LogUtils
import com.lorretec.media.motion.BaseMediaItem
import com.lorretec.media.motion.FolderItem
import com.github.lorlezo.util.GlideUtils
import java.util.Locale

class MotionFolderAdapter(val style: SelectStyle) :
    RecyclerView.Adapter<MotionFolderAdapter.ViewHolder>() {

    var onFolderClickListener: FolderClickListener? = null
    var selectedPosition = 0
    var folders: ArrayList<FolderItem>? = null
    var selectedItems: List<BaseMediaItem> = emptyList()
    lateinit var context: Context
    fun getSelectedFolder(): FolderItem? {
        // Returns null and logs when folders is unset or the stored position falls outside it,
        // such as -1 or an index left stale after the list shrank.
        if (null != folders && selectedPosition >= 0 && selectedPosition < folders!!.size) return folders!![selectedPosition]
        LogUtils.error("MotionFolderAdapter occur error: select position out of bound. select position= $selectedPosition")
        return null
    }

    override fun getItemCount(): Int {
        return if (null == folders) 0 else folders!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.setTextColor(style.textPrimary)
        holder.countView.setTextColor(style.textSecond)
        // folders is non-null here because getItemCount reports 0 when it is null, so no row gets
        // bound.
        val folderItem = folders!![position]

        // 计算媒体项数量
        val mediaItems = folderItem.mediaItems
        val folderImagesSize = mediaItems.size
        val coverPath = folderItem.coverUri
        if (null != coverPath) GlideUtils.loadThumbnail(
            context, coverPath,
            holder.thumbnail
        )
        val text = context.getString(R.string.items)

        holder.titleView.text = folderItem.name
        // Count and label are joined with no space, so 12 items gives "12" immediately followed by
        // the R.string.items text.
        holder.countView.text = String.format(Locale.getDefault(), "%d%s", folderImagesSize, text)
        // A folder with a null relativePath shows the size of the whole selection. Any other
        // folder counts only its own items found in selectedItems.
        if (folderItem.relativePath == null) {
            val size = selectedItems.size
            if (size > 0) {
                holder.selectedCountView.text = context.getString(R.string.select_selected, size)
                holder.selectedCountView.setTextColor(style.textPrimary)
                holder.selectedCountView.visibility = View.VISIBLE
            } else {
                holder.selectedCountView.visibility = View.GONE
            }
        } else {
            var num = 0
            if (selectedItems.isNotEmpty() && mediaItems.isNotEmpty()) {
                for (mediaItem in mediaItems) {
                    // contains relies on BaseMediaItem equality and scans the selection once per
                    // item, so the cost grows with folder size times selection size.
                    if (selectedItems.contains(mediaItem)) {
                        num++
                    }
                }
            }
            if (num > 0) {
                holder.selectedCountView.text = num.toString()
                holder.selectedCountView.setTextColor(style.textPrimary)
                holder.selectedCountView.visibility = View.VISIBLE
            } else {
                holder.selectedCountView.visibility = View.GONE
            }
        }

        // 为整个选项添加点击事件
        holder.root.setOnClickListener {
            // The position is read at click time, not bind time. It can be
            // RecyclerView.NO_POSITION (-1) while a row is being removed, which getSelectedFolder
            // then rejects.
            selectedPosition = holder.bindingAdapterPosition
            onFolderClickListener?.onFolderClick(folderItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.adapter_folder, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail) // 文件夹封面
        val root: View = view.findViewById(R.id.rel_root)
        val titleView: TextView = view.findViewById(R.id.tv_folder_title)
        val countView: TextView = view.findViewById(R.id.tv_item_count)
        val selectedCountView: TextView = view.findViewById(R.id.tv_selected_count)
    }

    interface OnItemClickListener : FolderClickListener
}
