/*
 * Edits the line spacing, word spacing, bold, italic, underline and strikethrough toggles, and
 * alignment of AddTextBridge.currentProperties. setupViews binds the views and attaches a
 * TextFormatCheckedListener to each toggle group (0 for alignment, 1 for style). It also attaches
 * a TextSizeChangeListener to each slider (0 and 1) and then calls syncControls. syncControls also
 * runs on onTextPropertiesChanged: it detaches the two toggle-group listeners, copies the current
 * values into the controls and reattaches the same instances, so its own check changes never reach
 * them.
 */
package com.garvelia.common.addtext

import android.text.Layout
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider
import com.garvelia.gif.utils.SliderChecker
import kotlin.math.roundToInt
import unnamed.TextFormatCheckedListener
import unnamed.TextSizeChangeListener

class TextFormatFragment : BaseTextPropertiesFragment() {

    //xml视图
    var sizeSlider: Slider? = null
    var spacingSlider: Slider? = null
    var styleToggleGroup: MaterialButtonToggleGroup? = null
    var alignToggleGroup: MaterialButtonToggleGroup? = null
    var sizeLabel: TextView? = null
    var spacingLabel: TextView? = null
    var boldButton: MaterialButton? = null
    var italicButton: MaterialButton? = null
    var underlineButton: MaterialButton? = null
    var strikeButton: MaterialButton? = null
    /**
     * Held so that syncControls can remove and re-add the exact instances that setupViews
     * registered.
     */
    var alignListener: TextFormatCheckedListener? = null
    var styleListener: TextFormatCheckedListener? = null

    override fun getLayoutResId(): Int = R.layout.fragment_text_format

    override fun setupViews(view: View) {
        sizeSlider = view.findViewById(R.id.spacing_blur_slider)
        spacingSlider = view.findViewById(R.id.spacing_slider)
        styleToggleGroup = view.findViewById(R.id.style_toggle_group)
        alignToggleGroup = view.findViewById(R.id.align_toggle_group)
        sizeLabel = view.findViewById(R.id.spacing_blur_value)
        spacingLabel = view.findViewById(R.id.spacing_value)
        boldButton = view.findViewById(R.id.bold_button)
        italicButton = view.findViewById(R.id.italic_button)
        underlineButton = view.findViewById(R.id.underline_button)
        strikeButton = view.findViewById(R.id.strike_button)

        val alignCheckedListener = TextFormatCheckedListener(this, 0)
        alignListener = alignCheckedListener
        alignToggleGroup?.addOnButtonCheckedListener(alignCheckedListener)

        val styleCheckedListener = TextFormatCheckedListener(this, 1)
        styleListener = styleCheckedListener
        styleToggleGroup?.addOnButtonCheckedListener(styleCheckedListener)

        sizeSlider?.addOnChangeListener(TextSizeChangeListener(this, 0))
        spacingSlider?.addOnChangeListener(TextSizeChangeListener(this, 1))

        syncControls()
    }

    /**
     * Clears every view and listener reference; because syncControls reaches views only through
     * null-safe calls, it then changes nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sizeSlider = null
        spacingSlider = null
        styleToggleGroup = null
        alignToggleGroup = null
        sizeLabel = null
        spacingLabel = null
        boldButton = null
        italicButton = null
        underlineButton = null
        strikeButton = null
        alignListener = null
        styleListener = null
    }

    override fun onTextPropertiesChanged() {
        syncControls()
    }

    fun syncControls() {
        // The listeners must be removed before any isChecked or check call below; otherwise those
        // programmatic changes would be delivered to them.
        alignListener?.let { alignToggleGroup?.removeOnButtonCheckedListener(it) }
        styleListener?.let { styleToggleGroup?.removeOnButtonCheckedListener(it) }

        val props = AddTextBridge.currentProperties
        // With no current properties the controls keep their values, but the listeners are still
        // reattached at the end.
        if (props != null) {
            // The slider named sizeSlider holds line spacing, clamped to 0..50 and rounded, so
            // 12.6 becomes 13; its label shows the slider's value after snapToStep rather than the
            // computed number.
            val lineSpacing = props.textLineSpace.coerceIn(0f, 50f).roundToInt()
            sizeSlider?.let { SliderChecker.snapToStep(it, lineSpacing.toFloat()) }
            sizeLabel?.text = sizeSlider?.value?.toInt()?.toString() ?: ""
            // Word spacing is scaled by 20 and clamped to 0..40: 0.5 shows as 10, and 3.0 gives
            // 60, which is clamped to 40.
            val wordSpacing = (props.textWordSpace * 20f).coerceIn(0f, 40f).roundToInt()
            spacingSlider?.let { SliderChecker.snapToStep(it, wordSpacing.toFloat()) }
            spacingLabel?.text = spacingSlider?.value?.toInt()?.toString() ?: ""
            boldButton?.isChecked = props.isBold
            italicButton?.isChecked = props.isItalic
            underlineButton?.isChecked = props.isUnderlined
            strikeButton?.isChecked = props.isStrikethrough
            // ALIGN_OPPOSITE maps to the right button, and any value other than center or opposite
            // maps to the left button.
            val alignId = when (props.textAlignment) {
                Layout.Alignment.ALIGN_CENTER -> R.id.align_center
                Layout.Alignment.ALIGN_OPPOSITE -> R.id.align_right
                else -> R.id.align_left
            }
            alignToggleGroup?.check(alignId)
        }

        alignListener?.let { alignToggleGroup?.addOnButtonCheckedListener(it) }
        styleListener?.let { styleToggleGroup?.addOnButtonCheckedListener(it) }
    }
}
