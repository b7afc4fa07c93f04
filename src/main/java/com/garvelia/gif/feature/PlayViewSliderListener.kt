/*
 * Stores each slider change in the view model and seeks playback to it, whether the user or code
 * moved the slider.
 */
package com.garvelia.gif.feature

import com.google.android.material.slider.Slider

class PlayViewSliderListener(private val activity: GifEditorActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        activity.viewModel.sliderValue.value = value
        activity.seekTo(value)
    }
}
