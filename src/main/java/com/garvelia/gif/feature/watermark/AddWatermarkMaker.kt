/*
 * Burns text and image stickers into every frame of a GIF and saves the result as a new GIF.
 * addWatermarkToGif decodes frames one at a time, draws the stickers onto a scaled copy, writes
 * each as a numbered PNG into the frames directory and reports progress. encodeGif then builds a
 * GIF from those PNGs in the same directory and passes it to AndroidStorage.saveFile. The
 * directory is emptied before decoding, and again after encoding or on any exception.
 */
package com.garvelia.gif.feature.watermark

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.lorretec.AndroidStorage
import com.lorretec.LogUtils
import com.github.calranix.gif.GIFOutputQuality
import com.github.calranix.gif.OnImageToGIFProgressListener
import com.garvelia.gif.GifEncodeHelper
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class AddWatermarkMaker(
    private val activity: AddWatermark2Activity,
    private val savePath: String
) {

    /**
     * Outcome of one run: on success outputUri holds what AndroidStorage.saveFile returned, and on
     * failure errorMessage says why.
     */
    data class WatermarkResult constructor(
        val success: Boolean,
        val outputUri: Uri? = null,
        val errorMessage: String? = null
    )

    /**
     * Process GIF and add watermark
     */
    suspend fun addWatermarkToGif(
        gifUri: Uri,
        primaryText: TextSticker?,
        secondaryText: TextSticker?,
        imageSticker: DrawableSticker?,
        gifWidth: Int,
        gifHeight: Int,
        outputFileName: String,
        quality: OnImageToGIFProgressListener
    ): WatermarkResult {
        LogUtils.debug("AddWatermarkMaker", "=== Starting GIF watermark process ===")
        
        /**
         * Every run uses this one directory under filesDir for its frames, palette and output.
         */
        val framesDir = getFramesDir()
        // Clear any leftover frames
        clearDirectory(framesDir)
        
        var decoder: GifDecoder? = null
        var frameBitmap: Bitmap? = null
        try {
            val gifDecoder = GifDecoder(InputSource.UriSource(activity.contentResolver, gifUri))
            decoder = gifDecoder
            val frameCount = gifDecoder.numberOfFrames
            val gifWidth2 = gifDecoder.width
            val gifHeight2 = gifDecoder.height
            val durationMs = gifDecoder.duration
            
            LogUtils.debug("AddWatermarkMaker", "GIF info: ${gifWidth2}x${gifHeight2}, frames=$frameCount, duration=$durationMs ms")

            // A GIF without frames fails early, so the decoder is recycled here because the catch
            // block is not reached.
            if (frameCount <= 0) {
                gifDecoder.recycle()
                return WatermarkResult(false, errorMessage = "Invalid GIF: no frames")
            }

            // Scale factor between the GifDecoder frame size and the Canvas size
            val bitmap = Bitmap.createBitmap(gifWidth2, gifHeight2, Bitmap.Config.ARGB_8888)
            frameBitmap = bitmap
            // gifWidth and gifHeight are the size the stickers were laid out at. For example,
            // decoded width 480 and gifWidth 240 give widthSf 2, so the stickers are drawn twice
            // as large in GIF pixels.
            val widthSf = gifWidth2.toFloat() / gifWidth
            val heightSf = gifHeight2.toFloat() / gifHeight
            
            val frameFiles = ArrayList<String>()
            
            for (i in 0 until frameCount) {
                gifDecoder.seekToFrame(i, bitmap)
                // Stickers go onto a mutable copy, so the decode buffer reused by the next
                // seekToFrame holds only decoded pixels.
                val tempBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(tempBitmap)
                
                // Scale the canvas so the stickers match the GIF pixel sizes
                canvas.save()
                canvas.scale(widthSf, heightSf)
                
                // Draw stickers
                primaryText?.draw(canvas)
                // In this draw order imageSticker lands on top of both texts, and a null sticker
                // is skipped.
                secondaryText?.draw(canvas)
                imageSticker?.draw(canvas)
                
                canvas.restore()
                
                // Save frame to file
                val frameFile = File(framesDir, String.format(Locale.US, "frame_%04d.png", i))
                // The zero-padded frame name must keep matching the pattern that encodeGif passes
                // to GifEncodeHelper.makeGif.
                saveBitmap(tempBitmap, frameFile)
                frameFiles.add(frameFile.absolutePath)
                tempBitmap.recycle()
                
                // Progress counts the frames before this one. With 20 frames, frame 5 reports 25
                // and the last frame reports 95, so this loop never sends 100.
                val progress = (i.toFloat() / frameCount.toFloat() * 100f).toInt()
                quality.onFinish(progress)
                
                if (i % 10 == 0) {
                    LogUtils.debug("AddWatermarkMaker", "Processed frame $i/$frameCount")
                }
            }
            
            // Decoder memory and the decode buffer are freed before encoding. The fps below is the
            // source rate: 20 frames over 2000 ms give 10, and a zero duration falls back to 10.
            gifDecoder.recycle()
            bitmap.recycle()
            
            // Calculate FPS
            val fps = if (durationMs > 0) (frameCount * 1000f / durationMs.toFloat()) else 10f
            
            // Create GIF
            return encodeGif(
                frameFiles,
                gifWidth2,
                gifHeight2,
                fps,
                outputFileName,
                quality
            ).also {
                // Clean up frames
                clearDirectory(framesDir)
            }
            
        } catch (e: Exception) {
            // Any failure, including a rethrown PNG write error, becomes a failed result after the
            // resources are freed and the partial frames are deleted.
            LogUtils.error("AddWatermarkMaker", "Exception: ${e.message}")
            e.printStackTrace()
            decoder?.recycle()
            frameBitmap?.recycle()
            clearDirectory(framesDir)
            return WatermarkResult(false, errorMessage = "Exception: ${e.message}")
        }
    }
    
    /**
     * Writes a lossless PNG. A write error is logged, then thrown.
     */
    private fun saveBitmap(bitmap: Bitmap, file: File) {
        // Returns only when the whole PNG was written. A false from compress and any stream error
        // both propagate to the caller's catch.
        try {
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw IOException("Bitmap compress returned false")
                }
            }
        } catch (e: Exception) {
            LogUtils.error("AddWatermarkMaker", "Failed to save bitmap: ${e.message}")
            throw e
        }
    }

    /**
     * Encode GIF from frames using GifEncodeHelper
     */
    private fun encodeGif(
        frames: ArrayList<String>,
        width: Int,
        height: Int,
        fps: Float,
        outputFileName: String,
        quality: OnImageToGIFProgressListener
    ): WatermarkResult {
        // Output and palette files sit in the frames directory, so the clearDirectory call after
        // encodeGif returns deletes them too.
        val framesDir = getFramesDir()
        val outputFile = File(framesDir, outputFileName)
        val outputPath = outputFile.absolutePath
        val palettePath = File(framesDir, "palette.png").absolutePath
        
        LogUtils.debug("AddWatermarkMaker", "Synthesizing GIF: ${width}x${height}, fps=$fps, frames=${frames.size}")

        val gifQuality = GIFOutputQuality.LOW
        GifEncodeHelper.makeGif(
            frames,
            outputPath,
            palettePath,
            width,
            height,
            fps,
            "frame_%04d.png",
            0L,
            quality
        )

        // Success is judged only by the output file existing after makeGif. No stale file can
        // match, because the directory was cleared at the start of the run.
        return if (outputFile.exists()) {
            val publicUri = AndroidStorage.saveFile(activity.contentResolver, outputFile, savePath, outputFileName)
            WatermarkResult(true, publicUri)
        } else {
            WatermarkResult(false, errorMessage = "Failed to create GIF")
        }
    }

    /**
     * Creates the directory on demand. The mkdirs result is not checked, so a failure shows up
     * later when frames are written.
     */
    fun getFramesDir(): File {
        val cacheDir = File(activity.filesDir, "watermark_frames")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    companion object {
        /**
         * Deletes only direct children. A missing directory makes listFiles return null and is
         * skipped, and File.delete leaves non-empty subdirectories in place.
         */
        fun clearDirectory(dir: File) {
            val files = dir.listFiles()
            if (files != null) {
                for (f in files) {
                    f.delete()
                }
            }
        }
    }
}
