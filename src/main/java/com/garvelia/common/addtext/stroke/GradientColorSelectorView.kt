/*
 * Shows three circular swatches for the start, middle and end stops of a gradient and tracks which
 * one is selected. Tapping a row selects its position. updateSwatches then repaints every swatch,
 * so the selected one gets the primary ring color and the others the theme's secondary color. The
 * callback fires only when the position actually changes. setColors replaces the stored stops
 * without touching the selection.
 */
package com.garvelia.common.addtext.stroke

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.garvelia.R
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.GradientColors

class GradientColorSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Receives the newly selected position. It is never invoked for a tap on the position that is
     * already selected.
     */
    var gradientPositionChangeListener: ((GradientColorPosition) -> Unit)? = null

    /**
     * START is selected until a tap or a call to setSelectedPosition changes it.
     */
    private var position = GradientColorPosition.START

    private var startColor = ColorItem.createNone()
    private var middleColor = ColorItem.createNone()
    private var endColor = ColorItem.createNone()

    private val swatchStart: ColorSwatchView
    private val swatchMiddle: ColorSwatchView
    private val swatchEnd: ColorSwatchView

    init {
        orientation = VERTICAL
        // The layout is attached to this view, so the findViewById calls below can resolve its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_gradient_color_selector, this, true)

        swatchStart = findViewById(R.id.swatchStart)
        swatchMiddle = findViewById(R.id.swatchMiddle)
        swatchEnd = findViewById(R.id.swatchEnd)

        findViewById<View>(R.id.layoutStart).setOnClickListener {
            setSelectedPosition(GradientColorPosition.START)
        }
        findViewById<View>(R.id.layoutMiddle).setOnClickListener {
            setSelectedPosition(GradientColorPosition.MIDDLE)
        }
        findViewById<View>(R.id.layoutEnd).setOnClickListener {
            setSelectedPosition(GradientColorPosition.END)
        }

        // The first paint uses the "none" items and the default START selection.
        updateSwatches()
    }

    /**
     * Only repaints; the selection and gradientPositionChangeListener are left unchanged.
     */
    fun setColors(startColor: ColorItem, middleColor: ColorItem, endColor: ColorItem) {
        this.startColor = startColor
        this.middleColor = middleColor
        this.endColor = endColor
        updateSwatches()
    }

    /**
     * Returns the stop for the current selection, for example middleColor after a tap on
     * layoutMiddle.
     */
    fun getCurrentColor(): ColorItem = when (position) {
        GradientColorPosition.START -> startColor
        GradientColorPosition.MIDDLE -> middleColor
        GradientColorPosition.END -> endColor
    }

    fun getGradientColors(): GradientColors = GradientColors(startColor.color, middleColor.color, endColor.color)

    fun setSelectedPosition(position: GradientColorPosition) {
        // Ignoring the same position avoids a redundant repaint and a duplicate callback.
        if (this.position != position) {
            this.position = position
            updateSwatches()
            gradientPositionChangeListener?.invoke(position)
        }
    }

    private fun updateSwatches() {
        val primaryColor = context.getColor(R.color.app_primary)
        // A non-zero resourceId means the attribute points to a color resource, which must be
        // loaded. Otherwise the resolved data holds the color value directly. If the attribute is
        // missing, 0 is used, which is fully transparent.
        val secondaryColor = TypedValue().let {
            if (context.theme.resolveAttribute(com.google.android.material.R.attr.colorSecondary, it, true)) {
                if (it.resourceId != 0) context.getColor(it.resourceId) else it.data
            } else 0
        }

        swatchStart.apply {
            fillColor = startColor.color
            // Only the selected swatch uses primaryColor for its ring.
            strokeColor = if (position == GradientColorPosition.START) primaryColor else secondaryColor
        }
        swatchMiddle.apply {
            fillColor = middleColor.color
            strokeColor = if (position == GradientColorPosition.MIDDLE) primaryColor else secondaryColor
        }
        swatchEnd.apply {
            fillColor = endColor.color
            strokeColor = if (position == GradientColorPosition.END) primaryColor else secondaryColor
        }
    }
}
