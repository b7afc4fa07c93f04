/*
 * Crops, rotates, flips and rescales a GIF frame by frame off the main thread, saves the result to
 * shared storage, and reports progress and the outcome to the UI. startCrop runs on
 * viewModelScope: it raises loading, resets progress, runs cropGif on Dispatchers.IO, then emits
 * Success with the saved Uri or Failure. cropGif reads the frame range, rotation, flips and crop
 * rectangle from cropParams, so those must be set before the call. It decodes every frame into one
 * reused bitmap, encodes the in-range frames into a cache file, and copies that file out;
 * CropProgressListener feeds progressState along the way.
 */
package com.garvelia.gif.feature

import android.app.Application
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lorretec.AndroidStorage
import com.lorretec.LogUtils
import com.lorretec.utils.BitmapUtils
import com.garvelia.common.OnIndexProgressChangeListener
import com.garvelia.gif.GifHelper
import com.garvelia.gif.feature.crop.CropParams
import com.garvelia.gif.feature.crop.GifCropper
import com.garvelia.gif.utils.BitmapUtil
import com.waynejo.androidndkgif.GifEncoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource

class GifCropViewModel(application: Application) : AndroidViewModel(application) {

    internal val resultState = MutableStateFlow<GifSizeInfo?>(null)
    val result = resultState.asStateFlow()

    /**
     * Read by cropGif while the crop runs, not copied when startCrop is called.
     */
    val cropParams = CropParams()

    var cropRect: RectF? = null

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * Internal so CropProgressListener can write it; the UI observes the read-only progress.
     */
    internal val progressState = MutableStateFlow(0)
    val progress = progressState.asStateFlow()

    var cropJob: Job? = null

    sealed class CropEvent {
        data class Success(val uri: Uri) : CropEvent()
        object Failure : CropEvent()
    }

    /**
     * No replay and no buffer: emit waits until the current collectors receive the event, and an
     * event emitted while nobody collects is lost.
     */
    private val eventState = MutableSharedFlow<CropEvent>()
    val events = eventState.asSharedFlow()

    fun startCrop(
        uri: Uri,
        scale: Float
    ) {
        // Each call launches a new coroutine; nothing here cancels or waits for an earlier crop.
        viewModelScope.launch {
            loadingState.value = true
            progressState.value = 0

            val outputFile = withContext(Dispatchers.IO) {
                cropGif(uri, scale)
            }

            // Cleared before the event is emitted, so the UI has already left the loading state
            // when it handles the result.
            loadingState.value = false

            val event =
                if (outputFile != null) CropEvent.Success(outputFile)
                else CropEvent.Failure

            eventState.emit(event)
        }
    }

    class GifSizeInfo

    private fun cropGif(
        inputUri: Uri,
        scale: Float
    ): Uri? {

        val context = getApplication<Application>()
        val destFileName = ""
        val listener: OnIndexProgressChangeListener = CropProgressListener(this)

        // Checked before any file work, so invalid parameters return null and startCrop emits
        // Failure.
        if (!cropParams.isValid()) {
            LogUtils.error("cropParams NOT valid: $cropParams")
            return null
        }

        // Names the file from the local time in yyyyMMdd_HHmmss form plus .gif, so two crops
        // started in the same second get the same name.
        val outputFileName =
            if (TextUtils.isEmpty(destFileName)) {
                DateFormat.format(
                    "yyyyMMdd_HHmmss",
                    System.currentTimeMillis()
                ).toString() + ".gif"
            } else {
                destFileName
            }

        // ✅ 临时输出（App cache）
        val outputDir = File(context.cacheDir, "gif_convert")
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        val tempOut = File(outputDir, outputFileName)

        // 初始化
        var decoder: GifDecoder? = null
        var gifEncoder: GifEncoder? = null
        var bmpCanvas: Bitmap? = null
        var result: Uri? = null

        // 打开 GIF
        var totalFrames = 0
        var totalDuration = 0
        var duration = 0


        try {
            decoder = GifDecoder(InputSource.UriSource(context.contentResolver, inputUri))
            totalFrames = decoder.numberOfFrames
            totalDuration = decoder.duration
            val gifWidth = decoder.width
            val gifHeight = decoder.height

            // One canvas at the source size is reused for every frame; seekToFrame draws each
            // frame into it.
            bmpCanvas = Bitmap.createBitmap(
                gifWidth,
                gifHeight,
                Bitmap.Config.ARGB_8888
            )

            // Every output frame gets the average delay, e.g. 2000 ms over 20 frames gives 100 ms
            // each; the source's per-frame delays are not kept.
            duration = totalDuration / totalFrames
            duration = Math.round(duration * 1.0f)

            val startIndex = cropParams.startIndex
            val endIndex = cropParams.endIndex
            val rotation = cropParams.rotateDegrees
            val cropRect = cropParams.crop

            if (totalFrames > 0) {
                val previewSize = GifCropper.calculateCropSize(
                    gifWidth,
                    gifHeight,
                    rotation,
                    cropRect
                )
                // Output size is the rotated crop size times scale, truncated: a 300×200 crop at
                // scale 0.5 gives 150×100.
                val targetWidth = (previewSize.x * scale).toInt()
                val targetHeight = (previewSize.y * scale).toInt()

                // ✅ 关键：用“旋转后尺寸”创建编码器
                gifEncoder = GifEncoder()
                gifEncoder.init(
                    targetWidth,
                    targetHeight,
                    tempOut.absolutePath
                )

                // Every index is seeked in order, but only frames from startIndex to endIndex
                // inclusive are encoded.
                for (i in 0..<totalFrames) {
                    var rotated: Bitmap?
                    decoder.seekToFrame(i, bmpCanvas)
                    if (i >= startIndex && i <= endIndex) {
                        // The crop rectangle is applied to the rotated and flipped image, not the
                        // source. The result is then scaled to the size the encoder was created
                        // with.
                        rotated = BitmapUtils.rotateAndFlip(
                            bmpCanvas,
                            rotation,
                            cropParams.flipHorizontal,
                            cropParams.flipVertical
                        )

                        val cropped: Bitmap = BitmapUtil.cropBitmap(
                            rotated,
                            cropRect
                        )

                        val scaledBitmap =
                            Bitmap.createScaledBitmap(
                                cropped,
                                targetWidth,
                                targetHeight,
                                true
                            )

                        gifEncoder.encodeFrame(
                            scaledBitmap,
                            duration
                        )

                        // Dividing by totalFrames + 1 keeps per-frame progress below 100; for
                        // example, frame 9 of 10 reports 81, and only the call after close reports
                        // 100.
                        listener.onIndexProgressChanged(
                            i, totalFrames + 1
                        )
                    }
                }

                // Closed and nulled before saving, so the file is complete when it is copied and
                // the finally block does not close it again.
                gifEncoder.close()
                gifEncoder = null
                listener.onIndexProgressChanged(totalFrames + 1, totalFrames + 1)

                // Copies the cache file into the shared save folder under the same name; the
                // returned Uri becomes the result.
                result =
                    AndroidStorage.saveFile(
                        context.contentResolver, tempOut, GifHelper.getSaveFolderName(),
                        outputFileName
                    )
            }
        } catch (e: Exception) {
            // Any exception leaves result null, so startCrop emits Failure.
            LogUtils.error("GifCropper failed: " + e.message)
        } finally {
            // 资源统一释放
            gifEncoder?.close()
            decoder?.recycle()
            bmpCanvas?.recycle()
            GifHelper.clearConvertCache(context)
        }
        return result
    }

    companion object
}
