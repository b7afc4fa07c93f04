/*
 * Builds a colour-picker strip. It reads the showNoneItem attribute, inflates its layout and fills
 * a horizontal RecyclerView through a ColorPickerAdapter. The rows are special action rows
 * followed by 21 PRESET colours. The adapter's colorChangeListener passes confirmed colours to
 * listener and then closes. Its itemListener hands the adapter this layout, so row taps can call
 * listener and notifyListenerClosed. Callers set or read the selection with setSelectColor,
 * setSelectedWithoutNotify and getSelectColor, and feed colours chosen elsewhere back in through
 * onColorChange.
 */
package com.garvelia.common.color

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorretec.LogUtils
import com.lorretec.utils.UiUtil
import com.garvelia.R
import com.garvelia.common.widget.recyclerview.HorizontalMarginItemDecoration
import com.garvelia.gif.feature.gifmaker.actions.help.OnColorPickLayoutListener

class ColorPickerLayout : LinearLayout {

    /**
     * Set only from the XML attribute in initViews. It defaults to false, so the NONE row is left
     * out unless the attribute turns it on.
     */
    private var showNoneItem = false

    /**
     * Assigned during initViews, so it is non-null after any constructor. Replacing it later does
     * not change the adapter the RecyclerView already holds.
     */
    var adapter: ColorPickerAdapter? = null
    var listener: OnColorPickLayoutListener? = null

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initViews(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // All three constructors end here; with null attrs the defaults apply. The typed array is
        // recycled in finally so that this happens even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ColorPickerLayout, 0, 0)
        try {
            val showNone = typedArray.getBoolean(R.styleable.ColorPickerLayout_showNoneItem, false)
            showNoneItem = showNone

            typedArray.getColor(R.styleable.ColorPickerLayout_dotBorderColor, Color.TRANSPARENT)
        } finally {
            typedArray.recycle()
        }

        // initialize the layout
        val inflater = LayoutInflater.from(context)
        // Inflates with this view as root and attaches the result, so the RecyclerView can only be
        // found after this call.
        inflater.inflate(R.layout.color_picker, this)

        // setup recycler view
        val recyclerView = findViewById<RecyclerView>(R.id.colorpicker_color_items)
        val topItemPark = showNoneItem

        // get palette colors
        val paletteData = arrayListOf(
            Color.WHITE,
            Color.BLACK,
            context.getColor(R.color.md_red_500),
            context.getColor(R.color.md_pink_500),
            context.getColor(R.color.md_purple_500),
            context.getColor(R.color.md_deep_purple_500),
            context.getColor(R.color.md_indigo_500),
            context.getColor(R.color.md_blue_500),
            context.getColor(R.color.md_light_blue_500),
            context.getColor(R.color.md_cyan_500),
            context.getColor(R.color.md_teal_500),
            context.getColor(R.color.md_green_500),
            context.getColor(R.color.md_light_green_500),
            context.getColor(R.color.md_lime_500),
            context.getColor(R.color.md_yellow_500),
            context.getColor(R.color.md_amber_500),
            context.getColor(R.color.md_orange_500),
            context.getColor(R.color.md_deep_orange_500),
            context.getColor(R.color.md_brown_500),
            context.getColor(R.color.md_grey_500),
            context.getColor(R.color.md_blue_grey_500),
        )

        // Every palette colour becomes a PRESET item, which the adapter draws as a filled circle
        // and matches by colour.
        val paletteItems = ArrayList<ColorItem>(paletteData.size)
        paletteData.forEach { color ->
            val item = ColorItem(color, source = ColorSource.PRESET)
            paletteItems.add(item)
        }

        // special items
        val noneItem = ColorItem(0, source = ColorSource.NONE)
        // The special rows carry colour 0 because the adapter draws and matches them by source,
        // not by colour.
        val customItem = ColorItem(0, source = ColorSource.PICKER)
        val paletteItem = ColorItem(0, source = ColorSource.PALETTE)
        val materialItem = ColorItem(0, source = ColorSource.MATERIAL_DESIGN)
        val recentItem = ColorItem(0, source = ColorSource.HISTORY)

        // The list order is the strip order: the optional NONE row, then PICKER, PALETTE,
        // MATERIAL_DESIGN and HISTORY, then the presets. getIndexOfItem returns the first match,
        // so this order decides ties.
        val items = ArrayList<ColorItem>().apply {
            if (topItemPark) {
                add(noneItem)
            }

            add(customItem)
            add(paletteItem)
            add(materialItem)
            add(recentItem)
            addAll(paletteItems)
        }

        // also stores the adapter in the property before the listeners are attached; both
        // listeners read this layout's listener only when an event fires, so listener may be set
        // after construction.
        val adapter = ColorPickerAdapter(context, items).also {
            this@ColorPickerLayout.adapter = it
        }.apply {
            // a confirmed color is passed on and the picker is closed
            colorChangeListener = object : OnColorChangeListener {
                override fun onColorChange(color: Int, source: ColorSource) {
                    this@ColorPickerLayout.listener?.onColorPicked(color, source)
                    this@ColorPickerLayout.notifyListenerClosed()
                }
            }
            itemListener = object : OnColorItemListener {
                override val layout: ColorPickerLayout = this@ColorPickerLayout
            }
        }

        val margin = UiUtil.dpToPx(context, 16f)
        recyclerView.apply {
            addItemDecoration(HorizontalMarginItemDecoration(margin))

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
    }

    /**
     * Closing is reported as listener.onCancel, so listener cannot tell a close after a picked
     * colour from a plain dismissal.
     */
    fun notifyListenerClosed() {
        listener?.onCancel()
    }


    /**
     * Moves the highlight without firing colorChangeListener, then reports the colour itself.
     * Unlike that listener path, this does not close the layout. Example: a HISTORY colour
     * highlights the HISTORY row.
     */
    fun onColorChange(rgbColor: Int, source: ColorSource) {
        LogUtils.log("onColorChange: color= $rgbColor, from= $source")
        adapter?.setSelectedWithoutNotify(ColorItem(rgbColor, source))
        listener?.onColorPicked(rgbColor, source)
    }

    /**
     * Falls back to a transparent NONE item when there is no adapter or nothing is selected.
     */
    fun getSelectColor(): ColorItem {
        return adapter?.getSelectedItem() ?: ColorItem.createNone()
    }

    // ----------------------------------------------------------------------------------------
    // color picking
    fun setSelectColor(colorItem: ColorItem) {
        // Goes through setSelectedItem, so colorChangeListener fires and listener receives
        // onColorPicked followed by onCancel.
        adapter?.setSelectedItem(colorItem)
    }

    fun setSelectedWithoutNotify(colorItem: ColorItem) {
        adapter?.setSelectedWithoutNotify(colorItem)
    }
}
