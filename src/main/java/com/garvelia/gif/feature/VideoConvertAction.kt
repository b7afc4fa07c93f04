/*
 * Handles the result of the video-to-GIF dialog. It builds one VideoExtract from the stored
 * resolution, time range and crop, plus the fps and scale passed in. When finished is true it
 * starts frame extraction. Otherwise it logs the values, makes sure a progress dialog exists and
 * starts the conversion. Each path keeps its job on the view model and launches nothing while that
 * job is still active.
 */
package com.garvelia.gif.feature

import android.graphics.RectF
import androidx.lifecycle.viewModelScope
import com.lorretec.LogUtils
import com.lorretec.media.Resolution
import com.garvelia.gif.feature.dialog.GIFMakerProgressDialog
import com.garvelia.gif.feature.gifmaker.model.VideoExtract
import kotlin.jvm.functions.Function5
import kotlinx.coroutines.launch

class VideoConvertAction(
    private val resolution: Resolution,
    private val startTime: Long,
    private val endTime: Long,
    private val cropRect: RectF?,
    private val activity: VideoToGifActivity,
) : Function5<Boolean, String, Float, Int, Int, Unit> {
    /**
     * fileName is used only by the conversion branch and is ignored when finished is true.
     */
    override fun invoke(finished: Boolean, fileName: String, resolutionScale: Float, gifFps: Int, videoExtractFps: Int) {
        // Both branches use these same parameters.
        val inputParams = VideoExtract(
            resolution.width,
            resolution.height,
            startTime,
            endTime,
            videoExtractFps,
            gifFps,
            resolutionScale,
            cropRect
        )

        if (finished) {
            val model = activity.viewModel
            val uri = activity.videoUri
            // Only start extracting when no extraction is running
            val job = model.extractJob
            // A null, completed or cancelled job is replaced by a new one, so repeated calls while
            // a job is active are ignored.
            if (job == null || !job.isActive) {
                model.extractJob = model.viewModelScope.launch {
                    model.doExtractFrames(uri, inputParams)
                }
            }
        } else {
            LogUtils.log("onSave filename: $fileName, resolutionScale:$resolutionScale, gifFps:$gifFps, videoExtractFps:$videoExtractFps")
            LogUtils.log("params :$inputParams")
            // The dialog is created once and then reused by later saves. It is passed into
            // doConvert.
            if (activity.gifProgressDialog == null) {
                activity.gifProgressDialog = GIFMakerProgressDialog(activity)
            }
            val model = activity.viewModel
            val uri = activity.videoUri
            val dialog = activity.gifProgressDialog
            // Only start converting when no conversion is running
            val job = model.convertJob
            if (job == null || !job.isActive) {
                model.convertJob = model.viewModelScope.launch {
                    model.doConvert(uri, dialog, inputParams, fileName)
                }
            }
        }
    }
}
