/*
 * Horizontal, centered row of icon-and-label items in which at most one id counts as selected.
 * setItems rebuilds the children, and each click goes through setSelectedId, which restyles every
 * item and notifies the listener. itemSpacing sets the left margin of every child except the
 * first.
 */
package com.media.images.widget.select

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.media.images.R

class SingleSelectGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val itemViews = mutableListOf<View>()
    /**
     * Null until an item is chosen; setItems resets it without calling the listener.
     */
    private var selectedId: Int? = null
    var onItemSelectedListener: ((Int) -> Unit)? = null

    /**
     * Left margin in pixels for each item after the first. Setting it updates the existing
     * children at once.
     */
    var itemSpacing: Int = 0
        set(value) {
            field = value
            updateItemMargins()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setItems(items: List<SelectItem>) {
        removeAllViews()
        itemViews.clear()
        selectedId = null
        for (item in items) {
            val itemView = createItemView(item)
            itemView.setOnClickListener {
                setSelectedId(item.id)
            }
            itemViews.add(itemView)
            addView(itemView)
        }
        updateItemMargins()
    }

    private fun createItemView(item: SelectItem): View {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the view gets this LinearLayout's layout params without being
        // added yet; setItems adds it after wiring the click.
        val view = inflater.inflate(R.layout.adapter_single_select_item, this, false)
        val ivImage = view.findViewById<ImageView>(R.id.iv_image)
        val tvName = view.findViewById<TextView>(R.id.tv_name)

        ivImage.setImageResource(item.iconRes)
        tvName.text = item.name
        // The tag carries the item so setSelectedId can read each view's id back.
        view.tag = item

        applySelectionStyle(view, false)

        return view
    }

    fun setSelectedId(id: Int) {
        // Picking the current id again does nothing and fires no listener. An id not among the
        // items is still stored and fired, and every item is then styled as unselected. Items that
        // share an id are all styled as selected.
        if (selectedId != id) {
            selectedId = id
            for (view in itemViews) {
                val item = view.tag as? SelectItem
                applySelectionStyle(view, item?.id == id)
            }
            onItemSelectedListener?.invoke(id)
        }
    }

    private fun applySelectionStyle(view: View, isSelected: Boolean) {
        val ivImage = view.findViewById<ShapeableImageView>(R.id.iv_image)
        val tvName = view.findViewById<TextView>(R.id.tv_name)

        // Selected items show a white label and a dark gray icon on white; unselected ones show a
        // gray label and a white icon on dark gray.
        val textColor = if (isSelected) Color.WHITE else Color.GRAY
        val imageTint = if (isSelected) Color.DKGRAY else Color.WHITE
        val imageBackgroundColor = if (isSelected) Color.WHITE else Color.DKGRAY

        ivImage.imageTintList = ColorStateList.valueOf(imageTint)
        ivImage.setBackgroundColor(imageBackgroundColor)
        tvName.setTextColor(textColor)
    }

    // The first item gets no leading spacing.
    private fun updateItemMargins() {
        for (i in 0 until childCount) {
            // Assigning the params back requests a new layout. With spacing 16 and three items,
            // the margins come out as 0, 16 and 16.
            val params = getChildAt(i).layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = if (i == 0) 0 else itemSpacing
            getChildAt(i).layoutParams = params
        }
    }
}
