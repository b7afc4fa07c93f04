/*
 * Provides the stroke editing panel for added text. It inflates its own layout and binds the size
 * and opacity sliders, a solid color picker, a gradient picker and a gradient switch, then writes
 * their values into the stroke that the listener's fragment has selected. applyStroke is the only
 * write path, and it also runs on every gradient angle change. It needs bindingListener to be set
 * first, or it does nothing. setGradientMode keeps exactly one of the two pickers visible.
 */
package com.garvelia.common.addtext.stroke

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.slider.Slider
import com.garvelia.R
import com.garvelia.common.addtext.BaseTextPropertiesFragment
import com.garvelia.common.addtext.TextStrokeFragment
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.GradientColors
import com.garvelia.databinding.LayoutTextStrokeActionBinding
import unnamed.TextStrokeCheckListener

class TextStrokeActionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Built by hand in init from views found after inflation, so it is usable as soon as the
     * constructor returns.
     */
    val binding: LayoutTextStrokeActionBinding
    /**
     * Supplies the fragment whose selected stroke applyStroke edits; while null, applyStroke
     * returns before reading any control.
     */
    var bindingListener: OnStrokeParamsChangeListener? = null

    /**
     * Color put back into the solid picker each time gradient mode is switched off.
     */
    var defaultColor: ColorItem = ColorItem.createNone()

    fun getGradientColors(): GradientColors? {
        return binding.gradientColorPicker.getGradientColors()
    }

    /**
     * Shows exactly one picker: on hides the solid picker, off hides the gradient one and
     * re-selects defaultColor through setSelectedWithoutNotify.
     */
    fun setGradientMode(enabled: Boolean) {
        val b = binding
        if (enabled) {
            b.gradientColorPicker.visibility = View.VISIBLE
            b.picker.visibility = View.GONE
        } else {
            b.gradientColorPicker.visibility = View.GONE
            b.picker.visibility = View.VISIBLE
            b.picker.setSelectedWithoutNotify(defaultColor)
        }
    }

    /**
     * Copies the current control values onto the stroke at the fragment's selectedIndex, then
     * calls commitAddText; if getStrokeByType returns null, nothing is written or committed.
     */
    fun applyStroke() {
        val listener = bindingListener ?: return
        val b = binding
        val strokeSize = b.seekSize.value
        // The slider value is truncated, so 73.9 becomes opacity 73.
        val opacity = b.seekOpacity.value.toInt()
        val isGradient = b.gradientToggle.isChecked
        // The angle is read only while the switch is on; a solid stroke always gets 0.
        val angle = if (isGradient) b.gradientColorPicker.getGradientAngle() else 0
        val model = listener.fragment.getStrokeByType(listener.fragment.selectedIndex)
        model?.apply {
            width = strokeSize
            gradient = isGradient
            transparent = opacity
            angleInDegrees = angle
            BaseTextPropertiesFragment.commitAddText()
        }
    }

    interface OnStrokeParamsChangeListener {
        val fragment: TextStrokeFragment
    }

    init {
        orientation = LinearLayout.VERTICAL
        // Passing this as root attaches the inflated views here, which the child lookups below
        // rely on, so inflation must come first.
        LayoutInflater.from(context).inflate(R.layout.layout_text_stroke_action, this)
        // Each lookup fails fast with the missing view's resource name.
        val sizeSlider = ViewBindings.findChildViewById<Slider>(this, R.id.seekSize)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.seekSize)))
        val colorPicker = ViewBindings.findChildViewById<ColorPickerLayout>(this, R.id.picker)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.picker)))
        val gradientView = ViewBindings.findChildViewById<GradientColorActionView>(this, R.id.gradientColorPicker)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.gradientColorPicker)))
        val toggle = ViewBindings.findChildViewById<MaterialSwitch>(this, R.id.gradientToggle)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.gradientToggle)))
        val opacitySlider = ViewBindings.findChildViewById<Slider>(this, R.id.seekOpacity)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.seekOpacity)))
        val sizeLabel = ViewBindings.findChildViewById<TextView>(this, R.id.tvSizeLabel)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.tvSizeLabel)))
        val opacityLabel = ViewBindings.findChildViewById<TextView>(this, R.id.tvOpacityLabel)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.tvOpacityLabel)))

        binding = LayoutTextStrokeActionBinding(
            this, sizeSlider, colorPicker, gradientView, toggle, opacitySlider,
            sizeLabel,
            opacityLabel
        )

        // The listener is registered before the state is assigned, so that assignment goes through
        // it too whenever it changes the switch.
        toggle.setOnCheckedChangeListener(TextStrokeCheckListener(this, 0))
        toggle.isChecked = false

        // Each angle change from the gradient picker is written to the stroke right away.
        gradientView.setOnGradientParamsChangeListener(object : GradientColorActionView.OnGradientParamsChangeListener {
            override fun onAngleChanged() {
                applyStroke()
            }
        })

        // The label truncates toward zero, so 12.7 shows as "12".
        sizeSlider.setLabelFormatter { value -> value.toInt().toString() }
    }
}
