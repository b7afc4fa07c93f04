/*
 * Wraps a Material Slider in a horizontal row with a title, a formatted value label, optional
 * minus and plus step buttons, and a reset button. Range, default, step, title and button
 * visibility come from XML attributes when present, and are pushed into the slider once during
 * construction. Every later change, whether from dragging, the buttons, reset or setValue, goes
 * through one slider listener. That listener refreshes the label and calls onValueChanged.
 */
package com.garvelia.gif.feature.single

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.garvelia.R

import kotlin.math.round

class ResetableSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val valueView: TextView
    private val slider: Slider
    private var minValue = 0f
    private var maxValue = 100f
    private var defaultValue = 50f
    private var stepSize = 1f
    var title: String = ""
        set(value) { field = value; titleView.text = value }
    private var showButtons = false
    /**
     * Truncates instead of rounding: 3.7 is shown as "3".
     */
    private val defaultFormatter = LabelFormatter { value: Float -> value.toInt().toString() }
    private var labelFormatter: LabelFormatter = defaultFormatter
    /**
     * Assigned by the owner after construction, so the starting value set in init never reaches
     * it.
     */
    var onValueChanged: ((Float) -> Any?)? = null
    init {
        orientation = HORIZONTAL; gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_resetable_slider, this, true)
        titleView = findViewById(R.id.tv_title); valueView = findViewById(R.id.tv_value)
        val ib = findViewById<ImageView>(R.id.iv_button_minus)
        val ip = findViewById<ImageView>(R.id.iv_button_plus)
        val ir = findViewById<ImageView>(R.id.iv_button_reset)
        slider = findViewById(R.id.slider)
        // Without attributes the slider keeps 0..100, a default of 50, step 1, an empty title and
        // hidden step buttons.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ResetableSlider).apply {
                // The default falls back to the range midpoint: 0..100 gives 50.
                minValue = getFloat(R.styleable.ResetableSlider_rs_minValue, 0f)
                maxValue = getFloat(R.styleable.ResetableSlider_rs_maxValue, 100f)
                defaultValue = getFloat(R.styleable.ResetableSlider_rs_defaultValue, (minValue + maxValue) / 2f)
                stepSize = getFloat(R.styleable.ResetableSlider_rs_stepSize, 1f)
                title = getString(R.styleable.ResetableSlider_rs_title) ?: ""
                showButtons = getBoolean(R.styleable.ResetableSlider_rs_showButtons, false)
                recycle()
            }
        }
        // Range and step are set before the value, and the listener is attached only afterwards.
        // So the starting value updates only the label, at the end of init.
        slider.valueFrom = minValue; slider.valueTo = maxValue
        slider.stepSize = stepSize; slider.value = defaultValue
        slider.addOnChangeListener { _, v, _ -> valueView.text = labelFormatter.getFormattedValue(v); onValueChanged?.invoke(v) }
        if (showButtons) { ib.visibility = VISIBLE; ip.visibility = VISIBLE } else { ib.visibility = GONE; ip.visibility = GONE }
        // Clamped to the range: at value 2 with step 5 on 0..100, minus gives -3, which becomes 0.
        ib.setOnClickListener { val v = (slider.value - stepSize).coerceIn(minValue, maxValue); slider.value = v }
        ip.setOnClickListener { val v = (slider.value + stepSize).coerceIn(minValue, maxValue); slider.value = v }
        // Assigns only when the value differs, so an extra tap at the default triggers no change
        // callback.
        ir.setOnClickListener { if (slider.value != defaultValue) { slider.value = defaultValue } }
        valueView.text = labelFormatter.getFormattedValue(slider.value)
    }

    fun reset() { if (slider.value != defaultValue) { slider.value = defaultValue } }

    val value: Float get() = slider.value
    /**
     * Passing null restores the truncating default; the label is redrawn at once with the new
     * format.
     */
    fun setLabelFormatter(formatter: LabelFormatter?) { labelFormatter = formatter ?: defaultFormatter; valueView.text = labelFormatter.getFormattedValue(slider.value) }
    /**
     * Snaps to multiples of stepSize counted from zero, then clamps to the range. With step 5: 12
     * gives 10 and 13 gives 15. 12.5 gives 10, because round sends the half case 2.5 to the even
     * 2.
     */
    fun setValue(value: Float) { val snapped = if (stepSize > 0f) round(value / stepSize) * stepSize else value; slider.value = snapped.coerceIn(minValue, maxValue) }
}
