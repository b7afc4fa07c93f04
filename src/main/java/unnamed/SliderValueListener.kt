/*
 * Reacts to slider moves in the video-to-GIF config dialog. An index of 0 treats the value as
 * scale, refreshing the size text and warning state. Any other index treats it as the speed factor
 * and refreshes the speed label.
 */
package unnamed

import com.google.android.material.slider.Slider
import com.garvelia.gif.feature.dialog.VideoToGIFConfigDialogV2

class SliderValueListener(
    private val dialog: VideoToGIFConfigDialogV2,
    private val index: Int
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (index) {
            0 -> {
                // The earlier estimate is dropped whenever scale changes, before the label is
                // rebuilt from the new value.
                dialog.estimatedSize = null
                dialog.scaleValue = value
                dialog.binding.sizeText
                    .text = dialog.buildSizeLabel(value)
                dialog.updateWarningColor()
                dialog.updateWarningVisibility()
            }
            else -> {
                dialog.speedFactor = value
                dialog.updateSpeedLabel()
            }
        }
    }
}
