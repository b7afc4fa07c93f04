/*
 * Lists recommended apps in a RecyclerView, one row per entry in items. Callers fill items and
 * then notify; binding shows the icon, title and description and makes the row open that app's
 * market page.
 */
package com.github.daldeno.grow.apps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorretec.utils.AppUtils

class MoreAppsAdapter : RecyclerView.Adapter<MoreAppsAdapter.VH>() {

    /**
     * Public and mutable. The adapter does not watch it, so callers must call a notify method
     * after changing it.
     */
    val items = ArrayList<RecommendApp>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val app = items[position]
        holder.iconView.visibility = View.VISIBLE
        holder.iconView.setImageResource(app.iconRes)
        holder.titleView.text = app.title
        holder.descriptionView.text = app.description

        // A tap opens the app's page in the market.
        holder.itemView.setOnClickListener { AppUtils.openAppMarket(it.context, app.packageName) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Passes attachToRoot false because the RecyclerView adds the row view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.you_might_also_like_item, parent, false)
        return VH(itemView)
    }

    /**
     * Finds the three row views once when the holder is created, so binds only set their content.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.moreApp_icon)
        val titleView = itemView.findViewById<TextView>(R.id.moreApp_title)
        val descriptionView = itemView.findViewById<TextView>(R.id.moreApp_description)
    }
}
