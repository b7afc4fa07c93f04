/*
 * Shows a fixed list of watermark positions as selectable cards. Each card places a small square
 * at the matching gravity, colored with the brand color when selected and gray otherwise, and the
 * selected card gets a border. Selection lives only in the selectedLayout field, and the owner
 * changes it through setSelectedLayout, which re-binds just the old and new rows. A click only
 * reports the item through callback and does not change selection, so the owner decides whether to
 * call setSelectedLayout.
 */
package com.garvelia.gif.feature.watermark

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.utils.UiUtil
import com.garvelia.R
import com.garvelia.databinding.ItemWatermarkLayoutBinding

class WatermarkLayoutAdapter(
    private val items: List<WatermarkLayoutItem>,
    val callback: (WatermarkLayoutItem) -> Unit
) : RecyclerView.Adapter<WatermarkLayoutAdapter.ViewHolder>() {

    /**
     * Starts as BOTTOM_RIGHT. Binding reads only this field and never the isSelected flag on the
     * items.
     */
    private var selectedLayout: WatermarkLayout = WatermarkLayout.BOTTOM_RIGHT

    fun setSelectedLayout(layout: WatermarkLayout) {
        // The old index must be found before the field is overwritten. A layout missing from items
        // gives -1, which equals NO_POSITION and is skipped. When the old and new layouts match,
        // the same row is notified twice.
        val oldIndex = items.indexOfFirst { it.layout == selectedLayout }
        selectedLayout = layout
        val newIndex = items.indexOfFirst { it.layout == layout }
        if (oldIndex != RecyclerView.NO_POSITION) notifyItemChanged(oldIndex)
        if (newIndex != RecyclerView.NO_POSITION) notifyItemChanged(newIndex)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val card = binding.card
        val innerContent = binding.content
        val ctx = card.context

        // Set gravity on inner content
        val gravity = when (item.layout) {
            WatermarkLayout.TOP_LEFT -> Gravity.TOP or Gravity.START
            WatermarkLayout.TOP_RIGHT -> Gravity.TOP or Gravity.END
            WatermarkLayout.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
            WatermarkLayout.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
            WatermarkLayout.CENTER -> Gravity.CENTER
        }
        // The cast assumes the content view's parent is a FrameLayout. Assigning the params back
        // is what makes the new gravity take effect.
        val lp = innerContent.layoutParams as FrameLayout.LayoutParams
        lp.gravity = gravity
        innerContent.layoutParams = lp

        // Inner content square visuals
        val isSelected = item.layout == selectedLayout
        // A fresh drawable is built on every bind, so a recycled view never keeps the previous
        // row's color.
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = UiUtil.dpToPx(ctx, 3f).toFloat()
            setColor(if (isSelected) ctx.getColor(R.color.brandColorPrimary) else ctx.getColor(android.R.color.darker_gray))
        }
        innerContent.background = drawable

        // Card border for selected state (click target)
        card.strokeWidth = if (isSelected) UiUtil.dpToPx(ctx, 2f) else 0

        // Click on card
        card.setOnClickListener { callback(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemWatermarkLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(val binding: ItemWatermarkLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
