/*
 * Grid adapter for BaseMediaItem cells. Callers fill the public items list. onCreateViewHolder
 * forces each cell's container to itemHeight, and onBindViewHolder loads the item's uri into the
 * thumbnail with Glide. It shows the badge only when isMotionPhoto is true and passes a tapped
 * cell's item to the dispatcher.
 */
package com.github.pelvenor.motion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.pelvenor.motion.data.BaseMediaItem
import unnamed.LambdaDispatcher

class MediaItemAdapter(
    /** 媒体条目高 */
    val itemHeight: Int,
    /** 点击事件派发器 */
    val listener: LambdaDispatcher
) : RecyclerView.Adapter<MediaItemAdapter.ViewHolder>() {
    /**
     * No notify call appears here, so whoever changes this list must notify the adapter to keep
     * getItemCount and binding in step.
     */
    val items = ArrayList<BaseMediaItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.motionpicker_item_media, parent, false)
        // Only the height is overridden. Reassigning layoutParams makes the view request a new
        // layout.
        view.findViewById<View>(R.id.motionPickerContainer).apply {
            val params = layoutParams
            params.height = itemHeight
            layoutParams = params
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, which is items.size.
        val data = items[position]

        holder.apply {
            val context = itemView.context

            // 加载缩略图
            Glide.with(context)
                .load(data.uri)
                .into(thumbnail)

            // 显示微动态徽章
            motionBadge.visibility = if (data.isMotionPhoto) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 整个视图支持点击
            itemView.setOnClickListener {
                // Captures this bind's data, and rebinding a recycled holder replaces the
                // listener, so a click reports the item last bound.
                listener.invoke(data)
            }
        }
    }

    /**
     * The views are found once when the holder is built, so binding reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 媒体缩略图 */
        val thumbnail: ImageView = itemView.findViewById(R.id.motionPickerThumbnail)
        /** 微动态徽章控制 */
        val motionBadge: ImageView = itemView.findViewById(R.id.motionPickerMotionBadge)
    }
}
