/*
 * Binds a list of (name, value) pairs into two-text rows, one row per pair in list order. The list
 * is read on every bind, so a change to it appears only after the adapter is notified.
 */
package com.media.images.features.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.media.images.R

/**
 * Rows of (column name, value).
 */
class InfoAdapter(private val items: List<Pair<String, String>>) : RecyclerView.Adapter<InfoAdapter.InfoHolder>() {

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoHolder =
        InfoHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_exif_metadata_item, parent, false))

    override fun onBindViewHolder(holder: InfoHolder, position: Int) {
        holder.nameView.text = items[position].first
        holder.valueView.text = items[position].second
    }

    override fun getItemCount(): Int = items.size

    class InfoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_name)
        val valueView: TextView = view.findViewById(R.id.tv_value)
    }
}
