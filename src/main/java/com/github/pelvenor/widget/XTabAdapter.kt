/*
 * Binds a fixed list of XTabItem to card-shaped tab views and highlights the one at
 * selectedPosition. XTabLayout copies its styling into the public fields, updates selectedPosition
 * and calls notifyItemChanged; onBindViewHolder reads those fields on every bind. A styling change
 * shows only on rows bound afterwards. Clicks report the position captured at bind time through
 * OnTabClickListener and are dropped when no listener is set.
 */
package com.github.pelvenor.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.pelvenor.databinding.ItemXtabBinding
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

class XTabAdapter(
    val tabs: List<XTabItem>
) : RecyclerView.Adapter<XTabAdapter.ViewHolder>() {

    /**
     * Only read here; whoever changes it must notify both the old and the new row so each is
     * rebound with the right colors.
     */
    var selectedPosition = 0

    // For listener communication with XTabLayout
    interface OnTabClickListener {
        fun onTabClick(position: Int)
    }

    private var tabClickListener: OnTabClickListener? = null
    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.tabClickListener = listener
    }

    // Customization properties -----------------------------------------------------
    var selectedBackgroundColor: Int = 0
    var unselectedBackgroundColor: Int = 0
    var selectedIconTint: Int = 0
    var unselectedIconTint: Int = 0
    var selectedTextColor: Int = 0
    var unselectedTextColor: Int = 0

    var cornerRadius: Float = 0f
    var strokeColor: Int = 0
    var strokeWidth: Float = 0f

    var iconSize: Int = 24
    var iconMargin: Int = 8

    var itemMarginStart: Int = 8
    // -------------------------------------------------------------------------------

    class ViewHolder(val binding: ItemXtabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemXtabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Apply margin to the root card
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        /**
         * Applied once per holder at creation, so later itemMarginStart changes reach only new
         * holders; the cast needs the inflated root to carry MarginLayoutParams.
         */
        layoutParams.marginStart = itemMarginStart
        binding.root.layoutParams = layoutParams
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val tab = tabs[position]

        binding.icon.setImageDrawable(tab.icon)
        binding.text.text = tab.text

        // Apply sizes
        val iconParams = binding.icon.layoutParams
        iconParams.width = iconSize
        iconParams.height = iconSize
        binding.icon.layoutParams = iconParams

        binding.icon.layoutParams = binding.icon.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).rightMargin = iconMargin
        }

        // A negative cornerRadius sets every corner to half the card's shorter side, a pill: a 40
        // px tall tab gets 20 px corners. Zero or more is used directly as a radius.
        val root = binding.root

        // Apply corner + stroke
        if (cornerRadius >= 0) {
            root.radius = cornerRadius
        } else {
            // Full rounding default (pill)
            root.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(RelativeCornerSize(0.5f))
                .build()
        }

        // The float width is truncated to whole pixels, so 1.5f becomes 1.
        root.strokeWidth = strokeWidth.toInt()
        root.strokeColor = strokeColor

        // Apply selection state
        if (position == selectedPosition) {
            // Both branches set the background, the icon tint and the text color, so a recycled
            // holder never keeps the previous row's selection colors.
            root.setCardBackgroundColor(selectedBackgroundColor)
            binding.icon.setColorFilter(selectedIconTint)
            binding.text.setTextColor(selectedTextColor)
        } else {
            root.setCardBackgroundColor(unselectedBackgroundColor)
            binding.icon.setColorFilter(unselectedIconTint)
            binding.text.setTextColor(unselectedTextColor)
        }

        // Click handling: XTabLayout moves the highlight and tells its OnTabSelectedListener.
        root.setOnClickListener { tabClickListener?.onTabClick(position) }
    }

    override fun getItemCount(): Int = tabs.size
}
