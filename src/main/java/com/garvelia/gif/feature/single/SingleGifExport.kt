/*
 * Renders one animation cycle as 24 fps PNG frames, encodes them into a GIF and saves it to shared
 * storage. Rendering, encoding and saving run on the IO dispatcher. The listener turns progress
 * callbacks into Exporting states through postValue, and the frame loop also calls it directly.
 * The run always ends with a Done state that holds the saved URI, or null when nothing was saved.
 */
package com.garvelia.gif.feature.single

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.text.format.DateFormat
import com.lorretec.AndroidStorage
import com.github.calranix.gif.GIFOutputQuality
import com.github.calranix.gif.OnImageToGIFProgressListener
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.GifEncodeHelper
import com.garvelia.gif.GifHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

suspend fun runSingleGifExport(
    vm: SingleGifExportViewModel,
    renderer: FrameRenderer,
    width: Int,
    height: Int,
    cycleDurationMs: Long,
) {
    val saver = SingleGIFSaver(vm.getApplication<android.app.Application>())

    // The frame loop below calls onFinish itself, so its percentages show up as EXTRACT_FRAME. The
    // other two callbacks are left to makeGif, which receives this listener.
    val listener = object : OnImageToGIFProgressListener {
        override fun onStart2() {
            vm.exportState.postValue(SingleGifExportViewModel.ExportState.Exporting(SingleGifExportViewModel.ExportPhase.GENERATE_PALETTE, 0))
        }
        override fun onFinish(pct: Int) {
            vm.exportState.postValue(SingleGifExportViewModel.ExportState.Exporting(SingleGifExportViewModel.ExportPhase.EXTRACT_FRAME, pct))
        }
        override fun onProgress(pct: Int) {
            vm.exportState.postValue(SingleGifExportViewModel.ExportState.Exporting(SingleGifExportViewModel.ExportPhase.GENERATE_GIF, pct))
        }
    }

    val gifUri = withContext(Dispatchers.IO) {
        val context = saver.context
        val frameDir = ImageCacheUtils.getOrCreateGifSubdir(context, System.currentTimeMillis().toString())
        // Frames are rendered at 24 fps over one animation cycle.
        val frameCount = (cycleDurationMs / 1000f * 24f).toInt()
        val framePaths = ArrayList<String>()
        var frameIndex = 0
        // A 2500 ms cycle gives 60 frames. A cycle shorter than 1000/24 ms truncates to zero
        // frames, so the loop is skipped and the result is null.
        while (frameIndex < frameCount) {
            // Frame n is sampled at n/24 seconds, so frame 3 draws the animation at 125 ms.
            val timeMs = (frameIndex / 24f * 1000f).toLong()
            val bitmap = Bitmap.createBitmap(renderer.width, renderer.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val clipRect = renderer.clipRect
            val clipPath = renderer.clipPath
            val config = renderer.canvasConfig
            val cornerRatio = config.cornerRadiusRatio
            // The radius is half the shorter side times the ratio, so 400x300 with ratio 0.5 gives
            // 75. The clip is set before the background fill, which rounds the background too.
            if (cornerRatio > 0f) {
                val radius = minOf(canvas.width, canvas.height) * cornerRatio / 2f
                clipRect.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                clipPath.reset()
                clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW)
                canvas.clipPath(clipPath)
            }
            val backgroundColor = config.backgroundColor
            // A zero color is skipped, which leaves the new ARGB_8888 bitmap transparent.
            if (backgroundColor != 0) {
                canvas.drawColor(backgroundColor)
            }
            renderer.drawer.draw(canvas, renderer.content, renderer.canvasConfig, renderer.animation, timeMs)
            val scaled = Bitmap.createScaledBitmap(bitmap, width, height, false)
            // The index is incremented before naming, so files start at 000001.png, matching the
            // %06d.png pattern passed to makeGif.
            frameIndex++
            val frameFile = File(frameDir, String.format(Locale.ROOT, "%06d.png", frameIndex))
            FileOutputStream(frameFile).use { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Both bitmaps are recycled once the PNG is written, so no bitmap carries over to the
            // next frame.
            bitmap.recycle()
            scaled.recycle()
            framePaths.add(frameFile.absolutePath)
            // The last frame reports exactly 100.
            listener.onFinish((frameIndex * 100f / frameCount).toInt())
        }
        if (framePaths.isNotEmpty()) {
            val fileName = DateFormat.format("yyyyMMdd_HHmmss", System.currentTimeMillis()).toString() + ".gif"
            val gifPath = ImageCacheUtils.getGifFile(context, fileName).absolutePath
            // Each frame lasts 1000/24 ms, so 60 frames give 2500 ms.
            val gifDurationMs = (41.666668f * framePaths.size).toLong()
            val tempPath = ImageCacheUtils.getPaletteFile(context).absolutePath
            val quality = GIFOutputQuality.LOW
            GifEncodeHelper.makeGif(framePaths, gifPath, tempPath, width, height, 24f, "%06d.png", gifDurationMs, listener)
            val gifFile = File(gifPath)
            // Only a GIF that exists and is non-empty is copied to storage. Otherwise the block
            // falls through to null.
            if (gifFile.exists() && gifFile.length() > 0L) {
                return@withContext AndroidStorage.saveFile(context.contentResolver, gifFile, GifHelper.getSaveFolderName(), fileName)
            }
        }
        null
    }

    // This uses value rather than postValue, and runs on the caller's dispatcher after withContext
    // returns.
    vm.exportState.value = SingleGifExportViewModel.ExportState.Done(gifUri)
}
