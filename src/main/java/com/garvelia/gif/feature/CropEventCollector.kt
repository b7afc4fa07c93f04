/*
 * Turns each crop event from the view model into UI: success opens the result screen with the
 * output URI, failure shows a short toast.
 */
package com.garvelia.gif.feature

import android.widget.Toast
import com.garvelia.R
import kotlinx.coroutines.flow.FlowCollector

class CropEventCollector(
    private val activity: GifCropActivity,
) : FlowCollector<GifCropViewModel.CropEvent> {

    override suspend fun emit(value: GifCropViewModel.CropEvent) {
        when (value) {
            is GifCropViewModel.CropEvent.Success -> GifResultActivity.start(activity, value.uri)
            is GifCropViewModel.CropEvent.Failure -> Toast.makeText(activity, R.string.pk_gif_crop_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
