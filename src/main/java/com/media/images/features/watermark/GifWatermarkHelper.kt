/*
 * Produces a watermarked copy of a GIF and stores it in the gallery through MediaStoreUtils, by
 * one of two routes. The overlay route writes the watermark bitmap to a PNG and has FFmpeg place
 * it at a computed position on the source GIF. The frame route decodes every frame with
 * GifDecoder, draws the frame and the watermark onto a reused canvas, writes numbered PNGs, and
 * then has FFmpeg encode them into a new GIF. Both routes end in executeFFmpeg, which runs the
 * command on the IO dispatcher and saves the output when FFmpeg succeeds. Working files live in
 * two fixed folders under filesDir that every call shares, and the frame route empties the frames
 * folder when it starts, so two frame-route runs must not overlap.
 */
package com.media.images.features.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.media.images.features.watermark.data.WatermarkLocation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.WatermarkConfig
import model.WatermarkImage
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import com.lorretec.LogUtils as Logger
import util.MediaStoreUtils

/**
 * Adds watermarks to GIF images, either with an FFmpeg overlay filter
 * or by drawing the watermark on each frame and re-encoding the frames.
 */
class GifWatermarkHelper(
    private val context: Context,
    private val gifSaveFolderPath: String
) {

    /**
     * Receives fractions from 0 to 1 on the IO thread: the overlay route reports 0.1, 0.3, 0.9 and
     * 1.0, while the frame route reports 0.05, 0.1, one value per frame from 0.15 up to 0.75, 0.8,
     * and then 1.0 only on success.
     */
    interface ProgressListener {
        fun onProgress(progress: Float)
    }

    /**
     * Both helpers are kept for the life of this object and shared by every call; cleanup releases
     * the renderer and clears the cache.
     */
    private val watermarkRenderer = WatermarkRenderer(context)
    private val watermarkCache = WatermarkCache(context)

    /**
     * On success, outputUri holds whatever saveToGallery returned; every failure path sets
     * outputUri to null and gives a short errorMessage.
     */
    data class GifWatermarkResult(
        val success: Boolean,
        val outputUri: Uri?,
        val errorMessage: String? = null
    )

    companion object {
        const val TAG = "GifWatermarkHelper"
        // Both names are subfolders of context.filesDir, created on first use.
        const val FFMPEG_DIR_NAME = "ffmpeg"
        const val FRAMES_DIR_NAME = "gif_frames"
    }

    /**
     * Add watermark to GIF using FFmpeg overlay filter
     * Preserves animation by applying overlay to all frames
     */
    suspend fun addWatermarkToGif(
        gifUri: Uri,
        watermark: WatermarkImage,
        location: WatermarkLocation,
        outputFileName: String = "watermarked_${System.currentTimeMillis()}.gif",
        listener: ProgressListener? = null
    ): GifWatermarkResult = withContext(Dispatchers.IO) {

        Logger.debug(TAG, "=== Starting GIF watermark process (FFmpeg overlay) ===")
        listener?.onProgress(0.1f)

        // 1. Generate watermark bitmap
        val watermarkBitmap = watermarkCache.generate(watermark)
            ?: return@withContext GifWatermarkResult(false, null, "Failed to generate watermark")

        val ffmpegDir = getFfmpegDirectory()
        // The timestamp keeps watermark PNGs from separate calls apart; the output file sits in
        // the same folder and is overwritten because of -y.
        val watermarkFile = File(ffmpegDir, "watermark_${System.currentTimeMillis()}.png")
        val outputFile = File(ffmpegDir, outputFileName)

        // Save watermark bitmap to file
        if (!saveBitmap(watermarkBitmap, watermarkFile)) {
            // This method owns the bitmap, so it recycles it on this early return as well as after
            // FFmpeg finishes.
            watermarkBitmap.recycle()
            return@withContext GifWatermarkResult(false, null, "Failed to save watermark file")
        }

        listener?.onProgress(0.3f)

        // 2. Ensure drawInfo is prepared
        watermarkCache.prepareDrawInfo(watermark, watermarkBitmap)

        // 3. Get GIF dimensions
        // 4. Calculate watermark position
        val position = watermarkRenderer.calculatePosition(
            readGifSize(gifUri).first, readGifSize(gifUri).second,
            watermark,
            location
        )

        // 5. Build FFmpeg overlay expression with calculated position
        val overlayFilter = "overlay=${position.first}:${position.second}"

        // 6. FFmpeg command to overlay watermark on GIF - preserves animation
        val gifPath = FFmpegKitConfig.getSafParameterForRead(context, gifUri)
        // Input 0 is the GIF, opened through a SAF parameter so FFmpeg can read the content Uri,
        // and input 1 is the watermark PNG. Overlay places the PNG's top-left corner at the
        // computed pixel, so position (20, 30) gives "overlay=20:30". The result is split,
        // palettegen with stats_mode=diff builds a palette, paletteuse applies it with
        // Floyd–Steinberg dithering, and -loop 0 makes the GIF loop forever. If readGifSize fails,
        // the position is worked out from a size of (0, 0).
        val ffmpegCommand = arrayOf(
            "-y",
            "-i", gifPath,
            "-i", watermarkFile.absolutePath,
            "-filter_complex",
            "[0:v][1:v]${overlayFilter},split[s0][s1];[s0]palettegen=stats_mode=diff[p];[s1][p]paletteuse=dither=floyd_steinberg",
            "-loop", "0",
            outputFile.absolutePath
        )

        Logger.debug(TAG, "FFmpeg command: ${ffmpegCommand.joinToString(" ")}")

        // The listener is passed through here, so this route also gets 0.9 and 1.0 from
        // executeFFmpeg.
        val result = executeFFmpeg(ffmpegCommand, outputFile, outputFileName, listener)

        // Cleanup
        watermarkBitmap.recycle()
        // Only the watermark PNG is removed; the output GIF stays in the ffmpeg folder until
        // cleanup.
        watermarkFile.delete()

        return@withContext result
    }

    /**
     * Add watermark to GIF by drawing it on each frame and re-encoding the frames
     */
    suspend fun addWatermarkToGifByFrames(
        gifUri: Uri,
        config: WatermarkConfig,
        outputWidth: Int,
        outputHeight: Int,
        outputFileName: String = "watermarked_${System.currentTimeMillis()}.gif",
        listener: ProgressListener? = null
    ): GifWatermarkResult = withContext(Dispatchers.IO) {

        Logger.debug(TAG, "=== Starting GIF watermark process (Frame-by-frame) ===")
        Logger.debug(TAG, "GIF size: ${outputWidth}x${outputHeight}")

        // Generate watermark draw info and position
        val watermark = watermarkRenderer.createWatermarkImage(config, outputWidth, outputHeight)
        // All frames share the output size, so the position is worked out once and reused for
        // every frame.
        val position = watermarkRenderer.calculatePosition(
            outputWidth, outputHeight,
            watermark,
            config.location
        )

        Logger.debug(TAG, "Draw info: textSize1=${watermark.textSize1}, textSize2=${watermark.textSize2}, iconSize=${watermark.iconSize}")
        Logger.debug(TAG, "Position: (${position.first}, ${position.second})")

        listener?.onProgress(0.05f)

        // Prepare frames directory
        val framesDir = getFramesDirectory()
        // FFmpeg reads frame_%04d.png from index 0 for as long as the numbers run on, so leftover
        // frames from an earlier, longer GIF would be appended to this one unless they are removed
        // first.
        deleteFiles(framesDir)

        // These are declared outside the try so the catch block can recycle whatever has been
        // allocated by the time an exception occurs.
        var gifDrawable: GifDecoder? = null
        var frameBitmap: Bitmap? = null
        var mergedBitmap: Bitmap? = null
        try {
            // Open GIF
            gifDrawable = GifDecoder(
                InputSource.UriSource(context.contentResolver, gifUri)
            )
            val frameCount = gifDrawable.numberOfFrames
            Logger.debug(TAG, "GIF frames: $frameCount")

            // No bitmaps have been created yet at this point, so only the decoder needs recycling.
            if (frameCount <= 0) {
                gifDrawable.recycle()
                return@withContext GifWatermarkResult(false, null, "Invalid GIF")
            }

            listener?.onProgress(0.1f)

            // Process each frame
            frameBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
            // Both bitmaps are allocated once at the output size and reused for every frame, and
            // the canvas always draws into mergedBitmap.
            mergedBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mergedBitmap)

            // Each pass decodes frame i into frameBitmap, clears mergedBitmap to transparent,
            // copies the frame onto it, and then draws the watermark over it.
            for (i in 0 until frameCount) {
                // Get frame
                gifDrawable.seekToFrame(i, frameBitmap)

                // Clear and prepare merged bitmap
                mergedBitmap.eraseColor(0)

                // Draw original frame
                canvas.drawBitmap(frameBitmap, 0f, 0f, null)

                // Draw watermark at the calculated position
                canvas.save()
                // Translating lets the cache draw at (0, 0) while the watermark lands at the
                // computed position; save and restore stop the offset from building up across
                // frames.
                canvas.translate(position.first.toFloat(), position.second.toFloat())
                watermarkCache.draw(canvas, watermark, 0, 0)
                canvas.restore()

                // Save frame
                val frameFile = File(framesDir, String.format("frame_%04d.png", i))
                // Throwing sends a failed write to the catch block, which frees the bitmaps and
                // returns a failure result.
                if (!saveBitmap(mergedBitmap, frameFile)) {
                    throw IOException("Failed to save frame $i")
                }

                // Progress
                val progress = 0.15f + (i.toFloat() / frameCount) * 0.6f
                // Per-frame progress covers 0.15 to 0.75; with 20 frames, i = 10 gives 0.15 + 0.5
                // × 0.6 = 0.45, and the last frame gives 0.72.
                listener?.onProgress(progress)

                if (i % 10 == 0) {
                    Logger.debug(TAG, "Processed frame $i/$frameCount")
                }
            }

            // Every PNG has been written by now, so the decoder and bitmaps are freed before
            // FFmpeg runs.
            gifDrawable.recycle()
            frameBitmap.recycle()
            mergedBitmap.recycle()

            listener?.onProgress(0.8f)

            // Synthesize GIF from frames
            val result = synthesizeFramesToGif(framesDir, outputWidth, outputHeight, outputFileName)

            // synthesizeFramesToGif calls executeFFmpeg with a null listener, so this is the only
            // place this route reports 1.0.
            if (result.success) {
                listener?.onProgress(1.0f)
            }

            return@withContext result

        } catch (e: Exception) {
            Logger.error(TAG, "Exception: ${e.message}")
            gifDrawable?.recycle()
            frameBitmap?.recycle()
            mergedBitmap?.recycle()
            return@withContext GifWatermarkResult(false, null, "Exception: ${e.message}")
        }
    }

    /**
     * Get FFmpeg cache directory
     */
    private fun getFfmpegDirectory(): File {
        // The result of mkdirs is not checked; if the folder cannot be created, the later file
        // writes fail instead.
        val dir = File(context.filesDir, FFMPEG_DIR_NAME)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * Get frames directory
     */
    private fun getFramesDirectory(): File {
        val dir = File(context.filesDir, FRAMES_DIR_NAME)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * Read GIF dimensions
     */
    private fun readGifSize(gifUri: Uri): Pair<Int, Int> {
        // A decoder is opened only to read the header size; any exception gives (0, 0).
        return try {
            val gifDrawable = GifDecoder(
                InputSource.UriSource(context.contentResolver, gifUri)
            )
            val width = gifDrawable.width
            val height = gifDrawable.height
            gifDrawable.recycle()
            Pair(width, height)
        } catch (e: Exception) {
            Pair(0, 0)
        }
    }

    /**
     * Save bitmap to file
     */
    private fun saveBitmap(bitmap: Bitmap, file: File): Boolean {
        return try {
            // PNG is lossless, so the value 100 has no effect. The Boolean returned by compress is
            // ignored, so true only means that no exception was thrown.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            true
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to save bitmap: ${e.message}")
            false
        }
    }

    /**
     * Synthesize GIF from frame images
     */
    private suspend fun synthesizeFramesToGif(
        framesDir: File,
        width: Int,
        height: Int,
        outputFileName: String
    ): GifWatermarkResult = withContext(Dispatchers.IO) {
        val ffmpegDir = getFfmpegDirectory()
        val outputFile = File(ffmpegDir, outputFileName)
        // This pattern matches the names written in the frame loop.
        val framePattern = File(framesDir, "frame_%04d.png").absolutePath

        // With -framerate 10, every frame lasts 100 ms, so 30 frames make a 3-second loop no
        // matter what the source delays were. The frames are scaled to width:height and then
        // palettized the same way as in the overlay route.
        val ffmpegCommand = arrayOf(
            "-y",
            "-framerate", "10",
            "-i", framePattern,
            "-vf", "scale=$width:$height,split[s0][s1];[s0]palettegen=stats_mode=diff[p];[s1][p]paletteuse=dither=floyd_steinberg",
            "-loop", "0",
            outputFile.absolutePath
        )

        val result = executeFFmpeg(ffmpegCommand, outputFile, outputFileName, null)

        // Cleanup frames
        deleteFiles(framesDir)

        return@withContext result
    }

    /**
     * Execute FFmpeg command with listener support
     */
    private suspend fun executeFFmpeg(
        command: Array<String>,
        outputFile: File,
        outputFileName: String,
        listener: ProgressListener?
    ): GifWatermarkResult = withContext(Dispatchers.IO) {

        Logger.debug(TAG, "FFmpeg command: ${command.joinToString(" ")}")

        try {
            // executeWithArguments blocks until FFmpeg exits, which is why this runs on the IO
            // dispatcher.
            val session = FFmpegKit.executeWithArguments(command)
            listener?.onProgress(0.9f)

            Logger.debug(TAG, "FFmpeg return code: ${session.returnCode}")

            if (ReturnCode.isSuccess(session.returnCode)) {
                val outUri = MediaStoreUtils.saveToGallery(
                    context.contentResolver,
                    outputFile,
                    gifSaveFolderPath,
                    outputFileName
                )
                listener?.onProgress(1.0f)
                return@withContext GifWatermarkResult(true, outUri)
            } else {
                // The fail stack trace, or the output if there is none, is only logged; the caller
                // gets a generic message.
                val error = session.failStackTrace ?: session.output
                Logger.error(TAG, "FFmpeg failed: $error")
                return@withContext GifWatermarkResult(false, null, "FFmpeg failed")
            }
        } catch (e: Exception) {
            Logger.error(TAG, "Exception: ${e.message}")
            return@withContext GifWatermarkResult(false, null, "Exception: ${e.message}")
        }
    }

    /**
     * Delete files in directory
     */
    private fun deleteFiles(dir: File) {
        // listFiles returns null for a missing folder, which makes this a no-op; only direct
        // children are deleted, and failed deletes are ignored.
        dir.listFiles()?.forEach { file ->
            file.delete()
        }
    }

    /**
     * Clean up resources
     */
    fun cleanup() {
        // This deletes the output GIFs kept in the ffmpeg folder as well as any frames, so it
        // should not run while a conversion is in progress.
        deleteFiles(getFfmpegDirectory())
        deleteFiles(getFramesDirectory())
        watermarkRenderer.release()
        watermarkCache.clear()
    }
}
