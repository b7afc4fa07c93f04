/*
 * Shows a list of tools as icon-and-label cells and passes a tapped cell's tool to onToolClick.
 * Each cell is a quarter of the screen width after subtracting twice the spacing. Holders keep
 * their icon and label as lazy values built from ViewFinderFunction with indexes 0 and 1, which
 * binding casts to ImageView and TextView.
 */
package com.garvelia.gif.feature.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.garvelia.R
import com.garvelia.gif.feature.main.model.MainTool
import kotlin.Lazy
import unnamed.ViewFinderFunction

public class MainToolsAdapter(
    public val context: Context,
    public val spacing: Int,
    public val tools: List<MainTool>,
    @JvmField public val onToolClick: (MainTool) -> Unit
) : RecyclerView.Adapter<MainToolsAdapter.ViewHolder>() {

    public override fun getItemCount(): Int = tools.size

    public override fun onBindViewHolder(holder: ViewHolder, position: Int): Unit {
        val tool = tools[position]
        (holder.icon.value as ImageView).setImageResource(tool.icon)
        (holder.label.value as TextView).setText(tool.display)
        // The lambda captures this bind's tool, so a recycled holder reports whatever tool it was
        // last bound to.
        holder.itemView.setOnClickListener { onToolClick(tool) }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tool_icon, parent, false)
        val screenSize = UiUtil.getScreenResolution(context)
        val margin = spacing * 2f
        // Example: a screen width of 1080 and spacing of 20 give (1080 - 40) / 4 = 260 px after
        // toInt; only the width is overridden, not the height.
        val width = (screenSize.width - margin) / 4f
        val params = view.layoutParams
        params.width = width.toInt()
        view.layoutParams = params
        return ViewHolder(view)
    }

    public class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        public val icon: Lazy<Any?> = lazy(ViewFinderFunction(0, view))

        public val label: Lazy<Any?> = lazy(ViewFinderFunction(1, view))

        public companion object {
            public const val DEFAULT_VIEW_TYPE: Int = 0
        }
    }
}
