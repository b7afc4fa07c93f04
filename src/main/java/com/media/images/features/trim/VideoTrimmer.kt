/*
 * Cuts a time range out of a video into a file with ffmpeg. The instance trim runs the cut on its
 * own thread with a stream copy, then copies the file into the gallery through AndroidStorage and
 * reports to a TrimListener. The companion trim runs the same cut on the IO dispatcher and returns
 * a Result. Both build the ffmpeg arguments in trimFile.
 */
package com.media.images.features.trim

import android.content.Context
import android.net.Uri
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.lorretec.AndroidStorage
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cuts startMs..endMs out of a video with ffmpeg (ffmpeg-kit): streams copied, or encoded again
 * when reEncode is set; autoLoopForFreezeFrame holds the last frame when the video ends before
 * endMs.
 */
class VideoTrimmer {

    interface TrimListener {
        fun onSuccess(outputUri: Uri)
        fun onFailure(message: String)
        fun onProgress(percent: Int)
        fun onCancel() {}
    }

    /**
     * Volatile so that the worker thread sees a cancel set from another thread. The flag is read
     * only after ffmpeg returns, so a cancel doesn't cut the run short.
     */
    @Volatile
    private var cancelled = false

    /**
     * Cuts into outputFile on a background thread, then saves it into the gallery folder path as
     * fileName; the listener is called on that thread.
     */
    fun trim(context: Context, uri: Uri, startMs: Long, endMs: Long, path: String, fileName: String, outputFile: File, listener: TrimListener) {
        // Reset on each call, so a cancel applies only to the run in progress.
        cancelled = false
        thread(name = "VideoTrimmer") {
            // Always a plain stream copy, with no re-encoding and no freeze-frame padding.
            val result = trimFile(context, uri, startMs, endMs, outputFile, false, false)
            when {
                cancelled -> {
                    // The written file is removed and nothing is saved.
                    outputFile.delete()
                    listener.onCancel()
                }
                result.isFailure -> listener.onFailure(result.exceptionOrNull()?.message ?: "trim failed")
                else -> {
                    // Reported only after ffmpeg has finished, just before the copy into the
                    // gallery.
                    listener.onProgress(100)
                    val saved = AndroidStorage.saveFile(context.contentResolver, outputFile, path, fileName)
                    if (saved != null) listener.onSuccess(saved) else listener.onFailure("save failed")
                }
            }
        }
    }

    /** The result of a running trim is dropped and reported as cancelled. */
    fun cancel() {
        cancelled = true
    }

    companion object {

        suspend fun trim(
            context: Context,
            sourceUri: Uri,
            startMs: Long,
            endMs: Long,
            outputFile: File,
            reEncode: Boolean,
            autoLoopForFreezeFrame: Boolean,
        ): Result<File> = withContext(Dispatchers.IO) {
            trimFile(context, sourceUri, startMs, endMs, outputFile, reEncode, autoLoopForFreezeFrame)
        }

        private fun trimFile(
            context: Context,
            sourceUri: Uri,
            startMs: Long,
            endMs: Long,
            outputFile: File,
            reEncode: Boolean,
            autoLoopForFreezeFrame: Boolean,
        ): Result<File> = runCatching {
            // A file uri is read by its path; any other scheme goes through ffmpeg-kit's SAF
            // parameter for the uri.
            val input = if (sourceUri.scheme == "file") sourceUri.path!! else FFmpegKitConfig.getSafParameterForRead(context, sourceUri)
            val length = seconds(endMs - startMs)
            // Putting -ss before -i seeks the input, and -t limits the output to the range length,
            // e.g. 1500 to 4000 ms gives -ss 1.500 -t 2.500. -y overwrites outputFile.
            val args = mutableListOf("-y", "-ss", seconds(startMs), "-i", input, "-t", length)
            if (autoLoopForFreezeFrame) {
                // The filter clones the last frame for up to the range length. A filter needs
                // re-encoding, so -c copy isn't added here even when reEncode is false.
                args += listOf("-vf", "tpad=stop_mode=clone:stop_duration=$length")
            } else if (!reEncode) {
                args += listOf("-c", "copy")
            }
            args += outputFile.absolutePath
            val session = FFmpegKit.executeWithArguments(args.toTypedArray())
            // A failing return code counts as failure even when the output exists; runCatching
            // turns the exception into a failed Result.
            if (!ReturnCode.isSuccess(session.returnCode) || !outputFile.exists()) {
                throw IOException("ffmpeg failed: " + session.output.takeLast(300))
            }
            outputFile
        }

        /**
         * Locale.US keeps a dot as the decimal mark, e.g. 2500 ms gives "2.500".
         */
        private fun seconds(ms: Long): String = String.format(Locale.US, "%.3f", ms / 1000.0)
    }
}
