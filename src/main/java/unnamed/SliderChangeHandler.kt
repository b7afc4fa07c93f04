/*
 * Routes Material slider value changes to one of several screens: the action code chosen at
 * construction picks a branch, and that branch casts target to the type it needs, so a mismatched
 * pair fails with a ClassCastException on the first change. Some branches write into a view model
 * or shared text properties, while others only refresh a label or forward the value to a dialog or
 * activity. Branches 0 and 1 act only on user drags; the rest also run when the value is set from
 * code.
 */
package unnamed

import android.widget.TextView
import com.google.android.material.slider.Slider
import com.garvelia.common.addtext.AddTextBridge
import com.garvelia.common.addtext.BaseTextPropertiesFragment
import com.garvelia.common.addtext.TextBGFragment
import com.garvelia.common.addtext.TextProperties
import com.garvelia.databinding.GifDialogGifMakerSaveConfigBinding
import com.garvelia.gif.feature.AutoState
import com.garvelia.gif.feature.compress.AutoGIFCompressFragment
import com.garvelia.gif.feature.gifmaker.GifMakerConfigDialog
import com.garvelia.gif.feature.gifmaker.bottom.SpeedBottomActionDialog
import com.garvelia.gif.feature.single.ResetableSlider
import com.garvelia.gif.feature.single.frag.BackgroundFragment
import kotlin.ranges.coerceIn

class SliderChangeHandler(
    @JvmField val action: Int,
    @JvmField val target: Any,
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (action) {
            0 -> {
                val autoGIFCompressFragment = target as AutoGIFCompressFragment
                // Guarded by fromUser so that programmatic slider updates leave the state
                // untouched.
                if (fromUser) {
                    val currentState: AutoState = autoGIFCompressFragment.viewModel.autoState.value
                    // The fractional part is dropped, so 12.7 becomes 12.
                    autoGIFCompressFragment.viewModel.mutableAutoState.value = currentState.copy(value.toLong())
                }
            }
            1 -> {
                val backgroundFragment = target as BackgroundFragment
                if (fromUser) {
                    // A slider value of 250 reaches the view model as 2.5.
                    backgroundFragment.viewModel.rotation.j(value / 100.0f)
                }
            }
            2 -> (target as TextView).setText("${value.toInt()}x")
            3 -> {
                val gifMakerConfigDialog = target as GifMakerConfigDialog
                // scalePair is nulled on every slider move, so only the plain scale value remains
                // set.
                gifMakerConfigDialog.scalePair = null
                gifMakerConfigDialog.scale = value
                val gifDialogGifMakerSaveConfigBinding: GifDialogGifMakerSaveConfigBinding = gifMakerConfigDialog.biding
                gifDialogGifMakerSaveConfigBinding.scaleText.setText(gifMakerConfigDialog.formatSizeLabel(value))
            }
            4 -> {
                val resetableSlider = target as ResetableSlider
                val listener = resetableSlider.onValueChanged
                if (listener != null) {
                    listener.invoke(value)
                }
                resetableSlider.valueView.setText(resetableSlider.labelFormatter.getFormattedValue(value))
            }
            5 -> {
                val speedBottomActionDialog = target as SpeedBottomActionDialog
                // The value is truncated and clamped to 1..59 before one is subtracted, so the
                // index stays in 0..58: 0.4 picks index 0, and 75 picks index 58.
                speedBottomActionDialog.speed = SpeedBottomActionDialog.SPEED_VALUES[value.toInt().coerceIn(1, 59) - 1]
                speedBottomActionDialog.activity.updateSpeed(speedBottomActionDialog.speed)
                speedBottomActionDialog.updateSpeedLabel()
            }
            else -> {
                val textBGFragment = target as TextBGFragment
                val textView = textBGFragment.percentLabel
                if (textView != null) {
                    textView.setText(value.toInt().toString())
                }
                // Slider percentage mapped to a 0..255 alpha value
                val alpha = (255 * value / 100).toInt()
                val currentProperties: TextProperties? = AddTextBridge.currentProperties
                if (currentProperties != null) {
                    currentProperties.setBackgroundAlpha(alpha)
                }
                // This runs even when no current properties exist.
                BaseTextPropertiesFragment.commitAddText()
            }
        }
    }
}
