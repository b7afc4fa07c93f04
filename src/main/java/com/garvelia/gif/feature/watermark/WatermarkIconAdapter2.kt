/*
 * Binds watermark icon URIs into clickable cards, tints each icon white and outlines the card at
 * selectedPosition with a 2 dp stroke. Card clicks go through an AdapterClickListener built from
 * the holder and this adapter.
 */
package com.garvelia.gif.feature.watermark

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.garvelia.databinding.ItemWatermarkIcon2Binding
import unnamed.AdapterClickListener
import unnamed.MiscLambda

class WatermarkIconAdapter2(
    private val context: Context,
    val items: List<WatermarkIconItem2>,
    val onItemClick: MiscLambda
) : RecyclerView.Adapter<WatermarkIconAdapter2.ViewHolder>() {

    /**
     * Starts at index 1, so the second icon is outlined until the value changes. A new value shows
     * only when the affected items are rebound.
     */
    var selectedPosition: Int = 1

    inner class ViewHolder(val binding: ItemWatermarkIcon2Binding) :
        RecyclerView.ViewHolder(binding.card) {
        init {
            binding.card.setOnClickListener(AdapterClickListener(1, this, this@WatermarkIconAdapter2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWatermarkIcon2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.icon.setImageURI(item.iconUri)
        holder.binding.icon.setImageTintList(ColorStateList.valueOf(android.graphics.Color.WHITE))
        
        // Outline the selected item
        val isSelected = position == selectedPosition
        // Unselected cards are set to a zero stroke explicitly, because a recycled holder may
        // still carry the outline.
        holder.binding.card.strokeWidth = if (isSelected) {
            UiUtil.dpToPx(context, 2f)
        } else {
            0
        }
    }

    override fun getItemCount(): Int = items.size
}
