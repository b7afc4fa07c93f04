/*
 * Lists playback speed labels as cards in a RecyclerView and highlights the one at selectedIndex
 * with a border and primary text colour. Clicks go to an AdapterClickListener built with this
 * adapter and the row's holder.
 */
package com.github.daldeno.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.daldeno.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import unnamed.AdapterClickListener
import unnamed.MultiActionFunction1

/**
 * selectedIndex is public and mutable; rows show a change only after they are rebound.
 */
class VideoSpeedAdapter(
    private val speeds: Array<String>,
    @JvmField var selectedIndex: Int,
    @JvmField val speedSelectListener: MultiActionFunction1?)
    : RecyclerView.Adapter<VideoSpeedAdapter.ViewHolder>() {

    override fun getItemCount(): Int = speeds.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val h = holder.itemView
        val textView = holder.titleText
        textView.text = speeds[position]

        val selected = position == selectedIndex
        // A 2 dp border converted to pixels, for example 6 px at density 3; unselected cards get
        // no border.
        holder.cardView.strokeWidth =
            if (selected) (h.context.resources.displayMetrics.density * 2f).toInt()
            else 0
        textView.setTextColor(
            if (selected) MaterialColors.getColor(h, R.attr.colorPrimary)
            else MaterialColors.getColor(h, R.attr.colorOnSurfaceVariant)
        )

        // A fresh listener is set on each bind, tied to the holder being bound.
        h.setOnClickListener(AdapterClickListener(0,this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_speed_chip, parent, false))

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: MaterialCardView = view.findViewById(R.id.surfaceCard)
        val titleText: TextView = view.findViewById(R.id.titleText)
    }
}
