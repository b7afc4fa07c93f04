/*
 * Edits the background color, alpha, corner and padding of AddTextBridge.currentProperties.
 * setupViews binds the views, calls syncControls to copy the current values in, and only then
 * attaches listeners; each user edit writes into currentProperties and calls commitAddText.
 * syncControls runs again from onTextPropertiesChanged and does nothing when there are no current
 * properties. Colors picked elsewhere arrive through onColorReceived and are applied only when the
 * request code matches PickerListener's layoutIndex.
 */
package com.garvelia.common.addtext

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.slider.Slider
import com.garvelia.common.color.ColorItem
import com.garvelia.common.color.ColorPickerLayout
import com.garvelia.common.color.ColorSource
import com.garvelia.gif.feature.GifMakerManager
import com.garvelia.gif.feature.gifmaker.actions.help.AbsColorPickLayoutListenerImpl
import com.garvelia.gif.feature.gifmaker.actions.help.ReceiveColorFromActivity
import com.garvelia.gif.utils.SliderChecker
import kotlin.math.roundToInt
import unnamed.TextSliderListener

class TextBGFragment: BaseTextPropertiesFragment(), ReceiveColorFromActivity {

    //xml视图
    var colorPicker: ColorPickerLayout? = null
    var alphaSlider: Slider? = null
    var cornerSlider: Slider? = null
    var paddingSlider: Slider? = null
    var percentLabel: TextView? = null

    /**
     * Kept for onColorReceived; it is null before setupViews and after onDestroyView, and while it
     * is null incoming colors are ignored.
     */
    var pickerListener: PickerListener? = null

    override fun getLayoutResId(): Int = R.layout.fragment_text_bg


    /**
     * Installed as the picker's listener and also called directly by onColorReceived.
     */
    class PickerListener(
        private val owner: TextBGFragment,
        hostActivity: FragmentActivity
    ) : AbsColorPickLayoutListenerImpl(hostActivity, AddTextBridge, 6101) {
        /**
         * Stores the color as the background (skipped when there are no current properties),
         * records it among recent colors, marks it in the picker through setSelectedWithoutNotify,
         * and then commits; the commit happens even when there are no properties.
         */
        override fun onColorPicked(color: Int, source: ColorSource) {
            val selected = ColorItem(color, source)
            AddTextBridge.currentProperties?.backgroundColor = selected
            GifMakerManager.addRecentColor(color, source)
            owner.colorPicker?.setSelectedWithoutNotify(selected)
            BaseTextPropertiesFragment.commitAddText()
        }
    }

    override fun setupViews(view: View) {
        colorPicker = view.findViewById(R.id.color_picker)
        alphaSlider = view.findViewById(R.id.alpha_slider)
        cornerSlider = view.findViewById(R.id.size_slider)
        paddingSlider = view.findViewById(R.id.alpha_slider1)
        percentLabel = view.findViewById(R.id.alpha_value)

        // Runs before any listener is attached, so copying the current values into the controls
        // triggers no commit; on later syncs, the alpha listener skips the programmatic changes
        // through its fromUser check.
        syncControls()
        val listener = PickerListener(this, requireActivity())
        pickerListener = listener
        colorPicker?.listener = listener

        // The slider's percentage becomes a 0..255 background alpha; the change is committed even
        // when there are no current properties.
        alphaSlider?.addOnChangeListener { _, value, fromUser ->
            if (!fromUser) return@addOnChangeListener
            percentLabel?.text = value.toInt().toString()
            // For example, 50% gives 255 * 50 / 100 = 127.5, which is truncated to 127.
            AddTextBridge.currentProperties?.backgroundAlpha = (255 * value / 100).toInt()
            BaseTextPropertiesFragment.commitAddText()
        }
        cornerSlider?.addOnChangeListener(TextSliderListener(this, 0))
        paddingSlider?.addOnChangeListener(TextSliderListener(this, 1))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        pickerListener = null
        colorPicker = null
        alphaSlider = null
        cornerSlider = null
        paddingSlider = null
        percentLabel = null
    }

    override fun onTextPropertiesChanged() {
        syncControls()
    }

    fun syncControls() {
        val props = AddTextBridge.currentProperties ?: return
        // Reverses the slider mapping: an alpha of 127 gives 127 / 255 * 100 = 49.8, which rounds
        // to 50; clamping keeps out-of-range alphas on the slider's 0..100 scale.
        val alphaPercent = (props.backgroundAlpha / 255f * 100f).coerceIn(0f, 100f).roundToInt()
        alphaSlider?.let { SliderChecker.snapToStep(it, alphaPercent.toFloat()) }
        // Corner and padding are shown unscaled, clamped to 0..100.
        cornerSlider?.let { SliderChecker.snapToStep(it, props.backgroundCorner.coerceIn(0, 100).toFloat()) }
        paddingSlider?.let { SliderChecker.snapToStep(it, props.paddingWidth.coerceIn(0, 100).toFloat()) }
        percentLabel?.text = "$alphaPercent"
        colorPicker?.setSelectedWithoutNotify(props.backgroundColor)
    }

    override fun onColorReceived(color: Int, requestCode: Int) {
        val pickCallback = this.pickerListener ?: return
        if (requestCode == pickCallback.layoutIndex) {
            pickCallback.onColorPicked(color, ColorSource.PICKER)
        }
    }
}
