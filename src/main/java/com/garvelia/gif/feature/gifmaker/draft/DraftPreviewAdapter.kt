/*
 * Binds draft entries to grid cells that show a thumbnail and a name. A tap on the cell goes to
 * itemClickListener, and a tap on the delete icon goes to longClickListener. The thumbnail height
 * is fixed from itemHeight when each cell is created, and items is a plain list that callers
 * replace and then notify about.
 */
package com.garvelia.gif.feature.gifmaker.draft

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvelia.R
import com.garvelia.gif.feature.gifmaker.model.DraftPreviewModel
import com.garvelia.gif.utils.GlideUtils

class DraftPreviewAdapter(
    private val itemHeight: Int, // 计算好的item高度
    private val itemClickListener: (DraftPreviewModel) -> Unit,
    val longClickListener: (Int, DraftPreviewModel, ViewHolder) -> Unit
) : RecyclerView.Adapter<DraftPreviewAdapter.ViewHolder>() {
    var items = arrayListOf<DraftPreviewModel>()
    /**
     * Set from the parent in onCreateViewHolder, which runs before any holder is bound, so
     * onBindViewHolder can use it for the image load.
     */
    lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_draft_thumbnail)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val deleteButton: ImageView = itemView.findViewById(R.id.iv_delete)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // 设置标题
        holder.titleView.text = item.displayName
        holder.deleteButton.setOnClickListener {
            // The position is read at tap time rather than at bind time, so it stays right after
            // earlier rows have been removed.
            longClickListener.invoke(holder.bindingAdapterPosition, item, holder)
        }
        // 设置点击事件
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(item)
        }

        // 加载缩略图
        GlideUtils.loadImage(
            context = context,
            obj = item.previewImage,
            view = holder.thumbnail,
            cacheOriginal = false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_preview_draft, parent, false)

        // 设置item的高度
        val thumbnail = view.findViewById<View>(R.id.iv_draft_thumbnail)
        // Only the thumbnail gets the fixed height; the rest of the cell keeps its layout size.
        val layoutParams = thumbnail.layoutParams
        layoutParams.height = itemHeight
        thumbnail.layoutParams = layoutParams

        return ViewHolder(view)
    }

    override fun getItemCount() = items.size
}
