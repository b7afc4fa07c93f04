/*
 * Shows MainTool entries in a RecyclerView as icon-and-title cells and forwards a tap on a cell to
 * onListItemClickListener together with the bound MainTool. Each cell's width is fixed when its
 * holder is created. The cells come straight from data, so its size and order decide what appears.
 */
package com.garvelia.gifmaker.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvelia.gifmaker.R
import listener.ItemClickListener
import util.ScreenInfo

/**
 * 功能工具适配器
 */
class MainToolsAdapter(
    val context: Context,
    val columns: Int,
    val spacing: Int,
    val data: MutableList<MainTool>,
    val onListItemClickListener: ItemClickListener<MainTool>
) : RecyclerView.Adapter<MainToolsAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up on first use, then reused for every later bind of this holder.
         */
        val ivIcon: ImageView by lazy { itemView.findViewById(R.id.iv_image) }
        val tvName: TextView by lazy { itemView.findViewById(R.id.tv_name) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_main_tools, parent, false)
        // Screen width less spacing on both sides, split evenly by columns: 1080, 20 and 4 give
        // (1080 - 40) / 4 = 260, truncated on assignment.
        val width = (ScreenInfo[context].width() - spacing * 2f) / columns
        val lp = itemView.layoutParams
        lp.width = width.toInt()
        itemView.layoutParams = lp
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.ivIcon.setImageResource(item.iconRes)
        holder.tvName.text = item.title
        // Each bind replaces the listener, so a recycled view reports the item it now shows.
        holder.itemView.setOnClickListener { view -> onListItemClickListener.onClick(view, item) }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
