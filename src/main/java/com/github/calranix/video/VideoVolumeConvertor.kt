/*
 * Raises, lowers or removes the audio of one video with FFmpeg and saves the result in the output
 * folder given in the params. convertItem clamps the volume, resolves a readable input path and
 * builds the argument list with buildVolumeCommand. It then runs a blocking FFmpeg session into a
 * cache file, copies that file out with AndroidStorage and returns either the saved URI or a
 * failure. While the session runs, the executor is held in currentExecutor, so a cancel() call
 * made during that time can set its flag and stop the native run.
 */
package com.github.calranix.video

import android.content.Context
import android.os.Parcelable

import com.lorretec.AndroidStorage
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.SessionState
import com.github.calranix.ConvertProgress
import com.github.calranix.ConvertResult
import com.github.calranix.SingleConverter
import com.github.calranix.ffmpeg.ExecutionResult
import com.github.calranix.ffmpeg.FFmpegExecutor
import com.github.calranix.ffmpeg.FFmpegProgressCallback
import com.github.calranix.params.VideoVolumeParams

import java.io.File
import java.util.Locale

import kotlin.jvm.internal.Ref

import unnamed.ProgressCallback

/**
 * Video volume item executor.
 */
class VideoVolumeConvertor : SingleConverter() {

    /**
     * Non-null only between its assignment and its reset in convertItem, so cancel() outside a
     * conversion does nothing.
     */
    private var currentExecutor: FFmpegExecutor? = null

    /**
     * Sets the flag before any native cancel, so convertItem reports cancellation even if the
     * session has not started or has already left the RUNNING state.
     */
    override fun cancel() {
        currentExecutor?.let { executor ->
            executor.cancelRequested.set(true)
            val session = executor.session
            if (session != null && session.state == SessionState.RUNNING) {
                FFmpegKitConfig.nativeFFmpegCancel(session.sessionId)
            }
        }
    }

    override fun convertItem(
        context: Context,
        params: Parcelable,
        index: Int,
        progressCallback: (ConvertProgress) -> Unit
    ): ConvertResult {
        // Any other Parcelable fails here with IllegalArgumentException before any file or FFmpeg
        // work.
        require(params is VideoVolumeParams) { "Invalid params type for AudioCompressConvertor" }

        // Clamped to 0..10, so 12.5 becomes 10 and -1 becomes exactly 0, which selects the
        // audio-drop command.
        val volume = params.volume.coerceIn(MIN_VOLUME, MAX_VOLUME)
        val videoUri = params.videoUri
        val inputPath = FFmpegKitConfig.getSafParameterForRead(context, videoUri)

        // Returns a failure before any cache file is created or any session is started.
        if (inputPath.isEmpty()) {
            return ConvertResult.Failure(Throwable("Ffmpeg getInputPath failed."))
        }

        // Configure output path (temporary file in cache/ffmpeg)
        val tempDir = File(context.cacheDir, "ffmpeg")
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }

        // The same name is used for the cache file and the saved copy, and -y in the command
        // overwrites any leftover cache file with that name.
        val outputFileName = "${params.outputBaseName}.${params.outputExtension}"
        val tempOutputFile = File(tempDir, outputFileName)

        // Build FFmpeg command parameters
        val commandArgs = buildVolumeCommand(
            inputPath = inputPath,
            outputPath = tempOutputFile.absolutePath,
            volume = volume
        )

        // Execute FFmpeg and handle logs/results
        val executor = FFmpegExecutor()
        val commandArray = commandArgs.toTypedArray()
        val ffmpegProgressCallback = object : FFmpegProgressCallback {
            override fun onProgress(progress: ConvertProgress) {
                progressCallback(progress)
            }
        }
        val cancelRequested = executor.cancelRequested
        // The flag and the session are reset and the executor is published before the session
        // exists, so an early cancel() only sets the flag and the run is then reported as
        // cancelled.
        cancelRequested.set(false)
        executor.session = null
        currentExecutor = executor
        // Holds the last progress value and is shared only with the statistics callback for this
        // run, which also gets the executor and the video duration.
        val lastProgress = Ref.FloatRef()
        val statisticsCallback = ProgressCallback(
            executor,
            params.videoDurationMs,
            lastProgress,
            ffmpegProgressCallback
        )
        // Only a statistics callback is attached; there are no completion or log callbacks,
        // because the result is read after ffmpegExecute returns.
        val session = FFmpegSession(
            commandArray,
            null,
            null,
            statisticsCallback,
            FFmpegKitConfig.getLogRedirectionStrategy()
        )
        executor.session = session
        // Blocks this thread until FFmpeg ends, so the session state and return code below are
        // final.
        FFmpegKitConfig.ffmpegExecute(session)
        // The cancel flag is checked before the return code, so a cancelled run always gives code
        // -1 and no output, whatever FFmpeg returned.
        val result = if (cancelRequested.get()) {
            ExecutionResult(session.sessionId, false, -1, null, null)
        } else {
            val returnCode = session.returnCode
            if (returnCode != null && returnCode.value == 0) {
                ExecutionResult(session.sessionId, true, returnCode.value, session.output, null)
            } else if (returnCode != null && returnCode.value == 255) {
                // Exit code 255 means the session was cancelled
                ExecutionResult(session.sessionId, false, -1, null, null)
            } else {
                // Any other code, or a missing code (reported as -1), keeps the session output and
                // the failure stack trace for the error message.
                ExecutionResult(session.sessionId, false, returnCode?.value ?: -1, session.output, session.failStackTrace)
            }
        }
        // Cleared after the run, so later cancel() calls no longer reach this finished session.
        currentExecutor = null

        return if (result.success) {
            // Even when FFmpeg succeeds, a missing or zero-length output file is treated as a
            // failure.
            if (tempOutputFile.exists() && tempOutputFile.length() > 0) {
                // Copy to the output folder and delete the temporary ffmpeg file.
                val targetUri = AndroidStorage.saveFile(
                    context.contentResolver,
                    tempOutputFile,
                    params.videoOutputFolderPath,
                    outputFileName
                )
                // The cache file is deleted whether or not the copy succeeded, so a failed save
                // leaves no output anywhere.
                tempOutputFile.delete()
                if (targetUri == null) {
                    ConvertResult.Failure(Throwable("AndroidStorage.saveFile failed."))
                } else {
                    ConvertResult.Single(targetUri)
                }
            } else {
                tempOutputFile.delete()
                ConvertResult.Failure(Throwable("Ffmpeg success but output file empty size."))
            }
        } else {
            tempOutputFile.delete() // Delete failed/incomplete product file.
            ConvertResult.Failure(Throwable("Ffmpeg failed: ${result.failStackTrace}."))
        }
    }

    /**
     * Build volume command:
     * - 0: drop the audio stream.
     * - Other values: apply volume and re-encode audio as AAC.
     */
    private fun buildVolumeCommand(
        inputPath: String,
        outputPath: String,
        volume: Float
    ): List<String> {
        // Locale.ENGLISH always gives a dot as the decimal separator, e.g. 1.5 becomes "1.50",
        // which the volume filter needs.
        val volumeString = String.format(Locale.ENGLISH, "%.2f", volume)

        // Exact float equality works because clamping turns every negative value into exactly 0f;
        // 0.001 still takes the filter path as "volume=0.00".
        return if (volume == MIN_VOLUME) {
            listOf(
                "-y",
                "-i", inputPath,
                "-an",
                "-c:v", "copy",
                outputPath
            )
        } else {
            // Video is stream-copied without re-encoding, while audio must be re-encoded to AAC
            // because the volume filter needs decoded audio.
            listOf(
                "-y",
                "-i", inputPath,
                "-af", "volume=$volumeString",
                "-c:v", "copy",
                "-c:a", "aac",
                outputPath
            )
        }
    }

    /**
     * MIN_VOLUME and MAX_VOLUME are the clamp bounds, and MIN_VOLUME also selects the command that
     * drops the audio.
     */
    companion object {
        const val MIN_VOLUME = 0f
        const val MAX_VOLUME = 10f
        const val DEFAULT_VOLUME = 1f
    }
}
