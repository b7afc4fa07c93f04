/*
 * Derives the settings for writing GIF frames from the save parameters: the crop rectangle, output
 * path, canvas resolution and output pixel size, plus an anti-aliased fill paint. The companion
 * helper writes one bitmap to a file as WEBP.
 */
package com.garvelia.gif.feature.gifmaker

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.RectF
import com.lorretec.LogUtils
import com.lorretec.media.Resolution
import com.lorretec.utils.IOUtils
import com.garvelia.gif.feature.gifmaker.model.GifMakerSaveParams
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

class GifFramesMaker(
    application: Application,
    gifMakerSaveParams: GifMakerSaveParams,
    list: ArrayList<FrameSource>
) {
    @JvmField
    val applicationRef = WeakReference(application)

    @JvmField
    val paint: Paint

    init {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        val paint2 = Paint(1)
        this.paint = paint2
        paint2.style = Paint.Style.FILL
    }

    @JvmField
    val frameRect: RectF

    @JvmField
    var outputPath: String

    @JvmField
    val resolution: Resolution

    @JvmField
    val gifWidth: Int

    @JvmField
    val gifHeight: Int

    companion object {
        /** Writes the bitmap to the file as WEBP; returns false if the file could not be written. */
        @JvmStatic
        fun saveBitmap(bitmap: Bitmap, file: File): Boolean {
            if (file.exists()) {
                file.delete()
            }
            var outputStream: FileOutputStream? = null
            return try {
                outputStream = FileOutputStream(file)
                LogUtils.log("check file bitmap config: ${bitmap.config.name}")
                // Uses quality 100, and the result of compress becomes the return value.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outputStream)
            } catch (exception: Exception) {
                exception.printStackTrace()
                false
            } finally {
                // Runs on success and on failure; the stream is still null if opening the file
                // threw.
                IOUtils.closeQuietly(outputStream)
            }
        }
    }

    init {
        val gifMakerSaveParams = gifMakerSaveParams
        // The crop is a fraction of the frame, since its size is later multiplied by the maximum
        // size; a missing crop means the full frame.
        frameRect = gifMakerSaveParams.crop ?: RectF(0f, 0f, 1f, 1f)
        outputPath = gifMakerSaveParams.fileName
        this.resolution = Resolution(
            gifMakerSaveParams.canvasViewWidth,
            gifMakerSaveParams.canvasViewHeight
        )
        val resolutionScale = gifMakerSaveParams.resolutionScale
        // The size is scaled and then truncated, e.g. crop width 0.5, maxWidth 800 and scale 0.5
        // give 0.5*800*0.5 = 200.
        gifWidth = (frameRect.width() * gifMakerSaveParams.maxWidth * resolutionScale).toInt()
        gifHeight = (frameRect.height() * gifMakerSaveParams.maxHeight * resolutionScale).toInt()
        LogUtils.log(String.format(Locale.getDefault(), "GIF size: %dx%d", gifWidth, gifHeight))
    }
}
