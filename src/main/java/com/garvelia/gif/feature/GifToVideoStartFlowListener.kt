/*
 * Handles the title bar for the GIF-to-video screen: left closes the activity; right builds
 * conversion parameters from the activity's current settings and starts a conversion in the view
 * model's scope. Taps while a conversion is running do nothing.
 */
package com.garvelia.gif.feature

import android.text.format.DateFormat
import androidx.lifecycle.viewModelScope
import com.garvelia.common.widget.PKTitleView
import com.garvelia.gif.model.ParamsGifToVideo
import java.util.Locale
import kotlinx.coroutines.launch

class GifToVideoStartFlowListener(
    private val activity: GifToVideoActivity
) : PKTitleView.OnTitleClickListener {
    override fun onLeftClick() {
        activity.finish()
    }

    override fun onRightClick() {
        if (activity.viewModel.converting.value)
            return
        val currentTimeMillis = System.currentTimeMillis()
        // The name is a 12-hour timestamp plus the milliseconds mod 1000, so a time ending in 345
        // ms gives "…_345.mp4".
        val videoName = "${
            DateFormat.format("yyyyMMdd_hhmmss", currentTimeMillis)
        }${"_%d".format(Locale.ENGLISH, currentTimeMillis % 1000)}".plus(".mp4")
        // gifUri!! throws if no GIF is set; the seek bar value is truncated to Int.
        val params = ParamsGifToVideo(activity.gifUri!!, activity.binding.seekBar.value.toInt()).also {
            it.filename = videoName
            it.fps = activity.fpsOptions[activity.fpsIndex].toInt()
            it.bitRate = 8_000_000
            it.cropRect = null
            it.mode = activity.viewModel.count.value
        }

        with(activity.viewModel) {
            if (_isConverting.value)
                return
            // The flag is set before launching, so a second tap before the coroutine runs returns
            // at the check above.
            _isConverting.value = true
            _doneCount.value = 0
            viewModelScope.launch {
                StartConvertBlock(this@with, params).run()
            }
        }
    }
}
