/*
 * Keeps the format and quality chosen for saving frame images, starting from the given
 * ImageSaveOptions.
 */
package com.garvelia.gif.feature.dialog

import android.content.Context
import com.garvelia.databinding.DialogFrameImageOptionsBinding
import unnamed.DispatchLambda

class FrameImageOptionsDialog(
    context: Context,
    options: ImageSaveOptions,
    val callback: DispatchLambda,
) {
    var format: ImageFormat = options.format
    var quality: Int = options.quality

    /**
     * Reads format when called, so call it after each format change. PNG disables the slider and
     * dims its label to half opacity.
     */
    fun updateFormatViews(binding: DialogFrameImageOptionsBinding) {
        val isLossless = format == ImageFormat.PNG
        binding.slider.isEnabled = !isLossless
        binding.labelText.alpha = if (isLossless) 0.5f else 1f
    }
}
