/*
 * Reads the slider and the activity's GIF URI, then starts one crop coroutine in the view model,
 * passing slider value divided by ten, so 15 gives 1.5.
 */
package com.garvelia.gif.feature

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch

class CropConfirmListener(private val mSlider: Slider, private val mActivity: GifCropActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val speed = mSlider.value / 10f
        val vm = mActivity.viewModel
        val currentGifUri = mActivity.gifUri ?: return
        // A tap while an earlier crop job is still running is ignored, so crops never overlap.
        if (vm.cropJob?.isActive == true) return
        vm.cropJob = vm.viewModelScope.launch {
            vm.startCrop(currentGifUri, speed)
        }
    }
}
