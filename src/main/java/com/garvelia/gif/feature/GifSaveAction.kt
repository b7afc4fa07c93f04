/*
 * Starts a GIF save from the GIF maker screen. It first calls togglePlayback if the player reports
 * playing. It then checks that there are at least two frames and that the canvas and max
 * resolutions exist and are valid, showing a message and returning early on any failure. Last, it
 * builds the output name and reads the settings from the activity's shared gifMakerHolder config
 * and sticker view, then launches makeGif with those params in the activity's lifecycle scope.
 */
package com.garvelia.gif.feature

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.lorretec.media.Resolution
import com.lorretec.utils.ToastUtil
import com.garvelia.gif.GifHelper
import com.garvelia.gif.R
import com.garvelia.gif.feature.gifmaker.model.GifMakerSaveParams
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.launch

/**
 * Save callback: the String argument is the file name entered in the save dialog (empty keeps
 * the one given here) and the Float is the resolution scale passed into the save params.
 */
class GifSaveAction(
    private val activity: GifMakerActivity,
    private val fileName: String,
) : Function2<String, Float, Unit> {

    override fun invoke(name: String, resolutionScale: Float) {
        if (activity.imagesPlayer.playing) {
            activity.togglePlayback()
        }
        val frameCount = activity.imagesPlayer.getFrameCount()
        // A GIF needs at least two frames, so zero or one frame shows a message and stops here.
        if (frameCount < 2) {
            ToastUtil.showToast(activity, 1, activity.getString(R.string.gif_maker_need_two_images))
            return
        }

        // A null or invalid canvas size shows a toast and logs a separate error message, and
        // nothing is saved.
        val canvasResolution: Resolution? = activity.gifMakerHolder.config.canvasViewSize
        if (canvasResolution == null || !canvasResolution.isValid()) {
            Toast.makeText(activity, R.string.gif_maker_error_get_picture_failed, Toast.LENGTH_SHORT).show()
            GifHelper.reportErrorMessage("gifmaker: Canvas params failed.")
            return
        }
        val firstResolution: Resolution? = activity.gifMakerHolder.config.maxResolution
        if (firstResolution == null || !firstResolution.isValid()) {
            Toast.makeText(activity, R.string.gif_maker_error_get_picture_failed, Toast.LENGTH_SHORT).show()
            GifHelper.reportErrorMessage("gifmaker: First bitmap real size is empty.")
            return
        }

        // This local shadows the constructor's fileName. An empty dialog name falls back to that
        // constructor value.
        val fileName = name.ifEmpty { fileName }
        // The check ignores case, so "clip.GIF" stays as it is, while "clip" becomes "clip.gif".
        val gifFileName = if (!fileName.lowercase().endsWith(".gif")) "$fileName.gif" else fileName
        val width = canvasResolution.width
        val height = canvasResolution.height
        val firstWidth = firstResolution.width
        val firstHeight = firstResolution.height
        val sampleScale = activity.gifMakerHolder.config.speedFPS
        val backgroundColor = activity.gifMakerHolder.config.backgroundColor.color
        val cropRect = activity.gifMakerHolder.config.cropParams
        val stickers = activity.stickerController.stickerView?.getAllStickers()

        // Arguments are positional, so they must stay in the same order as the GifMakerSaveParams
        // constructor.
        val saveParams = GifMakerSaveParams(
            width,
            height,
            firstWidth,
            firstHeight,
            true,
            frameCount,
            gifFileName,
            sampleScale,
            cropRect,
            resolutionScale,
            stickers,
            null,
            backgroundColor,
            null
        )
        // makeGif runs in the activity's lifecycleScope, so it is cancelled when that lifecycle is
        // destroyed.
        activity.lifecycleScope.launch {
            activity.makeGif(saveParams)
        }
    }
}
