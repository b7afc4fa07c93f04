/*
 * Shows a list of ColorItem rows and tracks one selected item. Selection changes through
 * setSelectedItem or setSelectedWithoutNotify. Both find the old and new rows with getIndexOfItem
 * and redraw them, but only setSelectedItem reports the colour to colorChangeListener.
 * onBindViewHolder draws each row by its ColorSource and highlights the row that isSameItem
 * accepts. Taps go through itemListener's layout to that layout's listener, and nothing happens on
 * a tap until itemListener is set.
 */
package com.garvelia.common.color

import android.content.Context
import android.view.LayoutInflater
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.LogUtils
import com.garvelia.R

class ColorPickerAdapter(
    context: Context,
    private val items: ArrayList<ColorItem>,
) : RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    /**
     * Can hold an item that is not in items, for example a HISTORY colour picked elsewhere; it is
     * then found by the rules in isSameItem rather than by equality.
     */
    private var selectedItem: ColorItem? = null
    var colorChangeListener: OnColorChangeListener? = null
    var itemListener: OnColorItemListener? = null

    fun getSelectedItem(): ColorItem? {
        return selectedItem
    }

    /**
     * Returns the first index where isSameItem(item, row) holds, so the row's source picks the
     * rule: a PRESET row matches by colour, and any other row matches by source name. A null or
     * unmatched item gives NO_POSITION (-1). Example: a PICKER item of any colour matches the
     * PICKER row, unless an earlier PRESET row has the same colour.
     */
    fun getIndexOfItem(item: ColorItem?): Int {
        if (item != null) {
            val list = items
            val count = list.size
            for (i in 0 until count) {
                if (isSameItem(item, list[i])) {
                    return i
                }
            }
        }
        return RecyclerView.NO_POSITION // -1
    }

    /**
     * Both positions are looked up before selectedItem is replaced, because the old index must
     * come from the previous selection. The new selection is then always reported, unless it is
     * null.
     */
    fun setSelectedItem(selected: ColorItem?) {
        val oldPosition = getIndexOfItem(selectedItem)
        val newPosition = getIndexOfItem(selected)
        LogUtils.log("setSelectColor old= $oldPosition, new= $newPosition" )

        selectedItem = selected?.copy()
        notifySelectionChanged(oldPosition, newPosition, notifyColorChange = true)
    }

    /**
     * Never calls onSelectionChanged, so colorChangeListener is not told.
     * ColorPickerLayout.onColorChange relies on this and reports the colour to its own listener.
     */
    fun setSelectedWithoutNotify(derivedItem: ColorItem?) {
        val oldPosition = getIndexOfItem(selectedItem)
        val newPosition = getIndexOfItem(derivedItem)
        LogUtils.log("setSelectedWithoutNotify old= $oldPosition, new= $newPosition" )

        selectedItem = derivedItem?.copy()
        notifySelectionChanged(oldPosition, newPosition, notifyColorChange = false)
    }

    /**
     * When the old and new rows differ, both are redrawn, and either can be NO_POSITION. When they
     * are equal, nothing is redrawn, but the colour is still reported if asked, for example when
     * the PICKER row is chosen again with a new colour.
     */
    private fun notifySelectionChanged(oldPosition: Int, newPosition: Int, notifyColorChange: Boolean) {
        if (oldPosition != newPosition) {
            notifyItemChanged(oldPosition)
            notifyItemChanged(newPosition)

            if (notifyColorChange) {
                onSelectionChanged()
            }
        } else if (notifyColorChange) {
            onSelectionChanged()
        }
    }

    /**
     * A null selection, as after setSelectedItem(null), reports nothing.
     */
    private fun onSelectionChanged() {
        val selected = selectedItem
        if (selected != null) {
            colorChangeListener?.onColorChange(selected.color, selected.source)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_color_picker_item, parent, false)

        return ViewHolder(view).apply {
            background = view.findViewById(R.id.color_item_background)
            icon = view.findViewById(R.id.color_item_icon)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val colorItem = items[position]

        // set color
        val colorView = holder.icon
        // Only PRESET rows show their own colour, as a filled circle. Every other source shows a
        // fixed icon and ignores the item's colour.
        when (colorItem.source) {
            ColorSource.NONE -> {
                colorView.setImageResource(R.drawable.colorpicker_item_color_none)
            }
            ColorSource.PICKER -> {
                colorView.setImageResource(R.drawable.colorpicker_item_color_custom)
            }
            ColorSource.PALETTE -> {
                colorView.setImageResource(R.drawable.colorpicker_item_color_palette)
            }
            ColorSource.MATERIAL_DESIGN -> {
                colorView.setImageResource(R.drawable.colorpicker_item_color_material)
            }
            ColorSource.PRESET -> {
                val colorDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(colorItem.color)
                }
                colorView.setImageDrawable(colorDrawable)
            }
            ColorSource.HISTORY -> {
                colorView.setImageResource(R.drawable.baseline_access_time_24)
            }
        }

        // set background
        val isSelected = isSameItem(colorItem, selectedItem)
        val backgroundView = holder.background
        // selectedItem is the second argument here, so a PRESET selection highlights every row of
        // equal colour, and any other selection highlights the row with its source.
        if (isSelected) {
            backgroundView.setBackgroundResource(R.drawable.action_item_selector)
        } else {
            backgroundView.setBackgroundColor(Color.TRANSPARENT)
        }

        // bind listener
        // Without an item listener the click is ignored. NONE and PRESET store a copy of the
        // item as the selection and then close. PICKER only applies and leaves the layout open.
        holder.itemView.setOnClickListener {
            val layout = itemListener?.layout ?: return@setOnClickListener
            // PALETTE, MATERIAL_DESIGN and HISTORY each call their matching listener callback and
            // then close; none of the three changes selectedItem.
            when (colorItem.source) {
                ColorSource.NONE, ColorSource.PRESET -> {
                    setSelectedItem(colorItem)
                    layout.notifyListenerClosed()
                }
                ColorSource.PICKER -> layout.listener?.onApply(layout)
                ColorSource.PALETTE -> {
                    layout.listener?.onPalettePick(layout)
                    layout.notifyListenerClosed()
                }
                ColorSource.MATERIAL_DESIGN -> {
                    layout.listener?.onMaterialPick(layout)
                    layout.notifyListenerClosed()
                }
                ColorSource.HISTORY -> {
                    layout.listener?.onHistoryPick(layout)
                    layout.notifyListenerClosed()
                }
            }
        }
    }

    /**
     * Both fields are assigned in onCreateViewHolder, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var background: View
        lateinit var icon: ImageView
    }

    companion object {
        /**
         * A null second never matches. Only second's source decides the rule: PRESET compares
         * colours, and the others compare source names. So the order of arguments matters.
         * Example: first = PICKER red and second = PRESET red gives true, while swapping them
         * gives false.
         */
        fun isSameItem(first: ColorItem, second: ColorItem?): Boolean {
            return if (second != null) {
                if (second.source == ColorSource.PRESET) second.color == first.color
                else second.source.name == first.source.name
            } else {
                false
            }
        }
    }
}
