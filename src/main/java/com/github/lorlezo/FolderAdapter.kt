/*
 * Binds a list of media folders into rows that show a cover, a name, an item count and a selection
 * badge, all coloured from the SelectStyle. The owner sets folders, selectedItems, showIcon and
 * selectedPosition on the adapter. context is captured in onCreateViewHolder, and binding relies
 * on it having been set there. Each bind works out the badge again from selectedItems, so after
 * that list is replaced the affected rows must be notified before their badges update.
 * selectedFolder looks up folders at selectedPosition and returns null, with a logged error, when
 * that position is outside the list.
 */
package com.github.lorlezo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorretec.LogUtils
import com.lorretec.media.MediaStoreItem
import com.lorretec.picker.MediaFolder
import com.github.lorlezo.util.GlideUtils

import unnamed.MultiActionClickListener

import java.util.Locale

class FolderAdapter(private val style: SelectStyle) :
    RecyclerView.Adapter<FolderAdapter.ViewHolder>() {
    var folders: ArrayList<MediaFolder>? = null
    var showIcon = false
    /**
     * Reading this before the first onCreateViewHolder call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    var selectedPosition = 0
    var selectedItems: List<MediaStoreItem> = emptyList()
    var clickListener: FolderClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_media_folder, parent, false)
        // With showIcon set, every row gets the same tinted camera icon, centred. onBindViewHolder
        // then leaves coverImage alone instead of loading a thumbnail.
        if (showIcon) {
            val padding =
                Utils.dpToPx(
                    context, 8F
                )
            itemView.findViewById<ImageView>(R.id.folder_cover).apply {
                imageTintList = ColorStateList.valueOf(style.textSecond)
                setImageResource(R.drawable.ic_folder_camera)
                scaleType = ImageView.ScaleType.CENTER
            }
        }
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.badgeText.let { badgeTxt ->
            holder.nameText.let { titleTxt ->
                titleTxt.setTextColor(style.textPrimary)
                holder.countText.let { subtitleTxt ->
                    subtitleTxt.setTextColor(style.textSecond)
                    // folders must be non-null here. When it is null, getItemCount returns 0, so
                    // no row reaches this line.
                    val folder = folders!![position]
                    val items = folder.items
                    val folderSize = items?.size ?: 0
                    // The cover is the first item's thumbnail. A null or empty item list clears
                    // the image so that a recycled row keeps no stale picture.
                    if (!showIcon && items != null && items.isNotEmpty()) {
                        GlideUtils.loadThumbnail(context, items[0].uri, holder.coverImage)
                    } else if (!showIcon) {
                        holder.coverImage.setImageDrawable(null)
                    }
                    val itemFormat = context.getString(R.string.pt_folder_size)
                    titleTxt.text = folder.name
                    // The count and the resource text are joined with no space between them. For
                    // example, 12 items give "12" directly followed by the pt_folder_size string.
                    subtitleTxt.text =
                        String.format(Locale.getDefault(), "%d%s", folderSize, itemFormat)

                    // A folder with an empty path shows the total size of selectedItems through
                    // the selected_items format string. For example, 3 selections pass 3 as its
                    // argument.
                    if (folder.path.isEmpty()) {
                        selectedItems.size.let { count ->
                            if (count > 0){
                                badgeTxt.apply {
                                    text = context.getString(R.string.selected_items, count)
                                    setTextColor(style.textPrimary)
                                    visibility = View.VISIBLE
                                }
                            }else{
                                badgeTxt.visibility = View.GONE
                            }
                        }
                    } else {
                        // 1. 快速判空，避免不必要的流操作
                        if (selectedItems.isNotEmpty() && items != null && items.isNotEmpty()) {
                            // Counts the folder items that also appear in selectedItems. For
                            // example, a folder [a, b, c] with selections [b, d] gives 1. contains
                            // scans the list, so the cost grows with items times selections.
                            items.count { selectedItems.contains(it) }
                        } else {
                            0
                        }.let { selectedCount ->
                            // 3. 决定显示或隐藏徽标
                            if (selectedCount > 0) {
                                badgeTxt.text = selectedCount.toString()
                                badgeTxt.setTextColor(style.textPrimary)
                                badgeTxt.visibility = View.VISIBLE
                            } else {
                                // The badge has to be hidden explicitly, because a recycled holder
                                // may still show an earlier count.
                                badgeTxt.visibility = View.GONE
                            }
                        }

                    }
                    holder.itemLayout.setOnClickListener(
                        MultiActionClickListener(
                            holder,
                            this,
                            folder,
                            3
                        )
                    )
                }
            }
        }
    }

    val selectedFolder: MediaFolder?
        get() {
            // This check covers both a null list and a position left over from an earlier, longer
            // list.
            if (folders != null && selectedPosition >= 0 && selectedPosition < folders!!.size) {
                return folders!![selectedPosition]
            } else {
                LogUtils.error(
                    "FolderAdapter occur error: "
                            + "select position out of bound. "
                            + "select position= "
                            + selectedPosition
                )
                return null
            }
        }

    override fun getItemCount(): Int {
        return folders?.size ?: 0
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: ImageView = view.findViewById(R.id.folder_cover)
        val nameText: TextView = view.findViewById(R.id.folder_title)
        val countText: TextView = view.findViewById(R.id.folder_subtitle)
        val itemLayout: View = view.findViewById(R.id.folder_wrapper)
        val badgeText: TextView = view.findViewById(R.id.folder_badge_number)
    }

    interface OnItemClickListener : FolderClickListener
}
