/*
 * Turns a RecyclerView into a horizontal strip of selectable tabs. The styling fields start with
 * code defaults, may be overridden by XML attributes in init, and are copied into a new
 * XTabAdapter by setTabs, so they must be set before setTabs to take effect. A tab click goes from
 * the adapter back into setSelectedPosition with notify set to true, which moves the highlight and
 * then calls the OnTabSelectedListener.
 */
package com.github.pelvenor.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.pelvenor.R

class XTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // -------------------------------------------------------------------------------
    // Adapter
    // -------------------------------------------------------------------------------
    private var tabAdapter: XTabAdapter? = null

    // -------------------------------------------------------------------------------
    // Listener
    // -------------------------------------------------------------------------------
    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, tab: XTabItem)
    }

    private var tabSelectedListener: OnTabSelectedListener? = null

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.tabSelectedListener = listener
    }

    // -------------------------------------------------------------------------------
    // Selected Position Handling
    // -------------------------------------------------------------------------------
    fun setSelectedPosition(position: Int, notify: Boolean = false) {
        // Does nothing before setTabs has created an adapter, and ignores positions outside the
        // list: with 3 tabs, both 3 and -1 are dropped.
        val adapter = tabAdapter ?: return
        val items = adapter.tabs
        if (position < 0 || position >= items.size) return


        // Rebinding the old and new rows is enough because only their colors differ. If both are
        // the same row, it is rebound twice. With itemAnimator null, the colors switch at once.
        val prev = adapter.selectedPosition
        adapter.selectedPosition = position

        // Fast highlight update
        adapter.notifyItemChanged(prev)
        adapter.notifyItemChanged(position)

        // Fire listener
        if (notify) {
            // notify defaults to false, so programmatic selection stays silent. Clicks pass true,
            // and the listener fires even when the tapped tab was already selected.
            tabSelectedListener?.onTabSelected(position, items[position])
        }
    }

    // -------------------------------------------------------------------------------
    // Customization
    // -------------------------------------------------------------------------------
    var selectedBackgroundColor: Int = Color.parseColor("#FF0066CC")
    var unselectedBackgroundColor: Int = Color.parseColor("#FF444444")

    // Text and Icon colors
    var selectedIconTint: Int = Color.WHITE
    var unselectedIconTint: Int = Color.BLACK

    var selectedTextColor: Int = Color.WHITE
    var unselectedTextColor: Int = Color.BLACK

    // Corners
    var cornerRadius: Float = -1f  // -1 = full rounded

    // Stroke
    var strokeColor: Int = 0
    var strokeWidth: Float = 0f

    // Icon sizing
    var iconSize: Int = 24
    /**
     * iconSize, iconMargin and itemMarginStart are used as pixels. The code defaults are raw pixel
     * counts, while values from XML are converted from dimensions to pixels in init.
     */
    var iconMargin: Int = 8

    // Item gap
    var itemMarginStart: Int = 8


    // -------------------------------------------------------------------------------
    // Init
    // -------------------------------------------------------------------------------
    init {
        // Attributes are read only when an AttributeSet is given; each number is an index into
        // R.styleable.attrIds. Background and stroke fall back to the current field values, the
        // rest to literals equal to the field defaults.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.attrIds)

            selectedBackgroundColor = array.getColor(6, selectedBackgroundColor)
            unselectedBackgroundColor = array.getColor(11, unselectedBackgroundColor)

            selectedIconTint = array.getColor(2, Color.WHITE)
            unselectedIconTint = array.getColor(4, Color.BLACK)

            selectedTextColor = array.getColor(9, Color.WHITE)
            unselectedTextColor = array.getColor(10, Color.BLACK)

            // A missing attribute keeps -1, the pill sentinel that XTabAdapter treats as full
            // rounding.
            cornerRadius = array.getDimension(0, -1f)

            strokeColor = array.getColor(7, strokeColor)
            strokeWidth = array.getDimension(8, strokeWidth)

            iconSize = array.getDimensionPixelSize(3, 24)
            iconMargin = array.getDimensionPixelSize(1, 8)

            itemMarginStart = array.getDimensionPixelSize(5, 8)

            array.recycle()
        }

        // TabLayout default behavior -> horizontal
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        // Disable item change animations
        itemAnimator = null
    }

    // -------------------------------------------------------------------------------
    // Set items
    // -------------------------------------------------------------------------------
    fun setTabs(items: List<XTabItem>) {
        // Builds a fresh adapter on each call, so the highlight returns to the first tab without
        // firing the listener.
        val adapter = XTabAdapter(items)
        this.tabAdapter = adapter

        // Listen adapter clicks
        adapter.setOnTabClickListener(object : XTabAdapter.OnTabClickListener {
            override fun onTabClick(position: Int) = setSelectedPosition(position, true)
        })

        // Pass all customization properties into adapter
        adapter.apply {
            // Values are copied, not linked: changing a property of this view after setTabs leaves
            // the current tabs unchanged until setTabs runs again.
            selectedBackgroundColor = this@XTabLayout.selectedBackgroundColor
            unselectedBackgroundColor = this@XTabLayout.unselectedBackgroundColor

            selectedIconTint = this@XTabLayout.selectedIconTint
            unselectedIconTint = this@XTabLayout.unselectedIconTint

            selectedTextColor = this@XTabLayout.selectedTextColor
            unselectedTextColor = this@XTabLayout.unselectedTextColor

            this.cornerRadius = this@XTabLayout.cornerRadius
            this.strokeColor = this@XTabLayout.strokeColor
            this.strokeWidth = this@XTabLayout.strokeWidth

            this.iconSize = this@XTabLayout.iconSize
            this.iconMargin = this@XTabLayout.iconMargin

            this.itemMarginStart = this@XTabLayout.itemMarginStart
        }

        // Attached last, so the first bind already sees the click listener and the copied styling.
        this.adapter = adapter
    }
}
