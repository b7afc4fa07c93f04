/*
 * Edits the current text's shadow: color, horizontal and vertical offset, blur radius and opacity.
 * setupViews finds the views, loads them with updateUi, then attaches listeners. Each listener
 * writes a user change into AddTextBridge.currentProperties and calls commitAddText. Colors from
 * the picker and from the activity both go through ShadowColorPickListener. All references are
 * cleared in onDestroyView.
 */
package com.garvelia.common.addtext

import android.view.View
import com.google.android.material.slider.Slider
import com.garvelia.R
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource
import com.garvelia.gif.feature.gifmaker.actions.help.ReceiveColorFromActivity
import com.garvelia.gif.utils.SliderChecker
import kotlin.math.roundToInt

class TextShadowFragment : BaseTextPropertiesFragment(), ReceiveColorFromActivity {

    /**
     * Public because ShadowColorPickListener marks the chosen color on it.
     */
    var colorPicker: ColorPickerLayout? = null
    private var offsetXSlider: Slider? = null
    private var offsetYSlider: Slider? = null
    private var blurSlider: Slider? = null
    private var opacitySlider: Slider? = null
    private var colorListener: ShadowColorPickListener? = null

    override fun getLayoutResId(): Int = R.layout.pk_add_text_frag_shadow

    override fun setupViews(view: View) {
        colorPicker = view.findViewById(R.id.colorPickerLayout)
        offsetXSlider = view.findViewById(R.id.offsetXSlider)
        offsetYSlider = view.findViewById(R.id.offsetYSlider)
        blurSlider = view.findViewById(R.id.blurSlider)
        opacitySlider = view.findViewById(R.id.opacitySlider)

        // The widgets are filled before any listener is attached, and the fromUser checks keep
        // later programmatic moves from writing back.
        updateUi()
        colorListener = ShadowColorPickListener(this, requireActivity())
        colorPicker?.listener = colorListener!!

        offsetXSlider?.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                // The raw slider value is stored here; only updateUi rounds it.
                AddTextBridge.currentProperties?.textShadowDx = value
                commitAddText()
            }
        }
        offsetYSlider?.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                AddTextBridge.currentProperties?.textShadowDy = value
                commitAddText()
            }
        }
        blurSlider?.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                AddTextBridge.currentProperties?.textShadowRadius = value
                commitAddText()
            }
        }
        opacitySlider?.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                // Converts the percentage to 0..255, truncated, so 50 becomes 127.
                AddTextBridge.currentProperties?.textShadowAlpha = ((value / 100f) * 255f).toInt()
                commitAddText()
            }
        }
    }

    override fun onTextPropertiesChanged() {
        // No binding check is needed here: every widget is reached through ?.let, so this does
        // nothing once onDestroyView has cleared them.
        updateUi()
    }

    private fun updateUi() {
        AddTextBridge.currentProperties?.let { properties ->
            offsetXSlider?.let {  SliderChecker.snapToStep(it, properties.textShadowDx.coerceIn(0f, 100f).roundToInt().toFloat()) }
            offsetYSlider?.let { SliderChecker.snapToStep(it, properties.textShadowDy.coerceIn(0f, 100f).roundToInt().toFloat()) }
            blurSlider?.let {   SliderChecker.snapToStep(it, properties.textShadowRadius.coerceIn(0f, 100f).roundToInt().toFloat()) }
            // Alpha is stored as 0..255, the slider shows a percentage
            opacitySlider?.let {   val percent = ((properties.textShadowAlpha / 255f) * 100f).coerceIn(0f, 100f)
                // Example: alpha 127 gives 49.8 percent and shows as 50, and moving the slider to
                // 50 stores 127 again.
                SliderChecker.snapToStep(it, percent.roundToInt().toFloat()) }
            colorPicker?.setSelectedWithoutNotify(properties.textShadowColor)
        }
    }

    override fun onColorReceived(color: Int, requestCode: Int) {
        colorListener?.let { listener ->
            if (requestCode == listener.layoutIndex) {
                listener.onColorPicked(color, ColorSource.PICKER)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        colorListener = null
        colorPicker = null
        offsetXSlider = null
        offsetYSlider = null
        blurSlider = null
        opacitySlider = null
    }
}
