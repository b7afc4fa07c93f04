/*
 * Runs one compression attempt on a GIF, optionally dropping frames first, and writes the
 * compressed file to outputFile. compress uses params.dropLevel to decide whether to build a
 * temporary frame-dropped GIF. runEvdeto then calls the native Evdeto library on whichever input
 * applies and turns the outcome into an EvdetoCompressResult. Failures inside the native call are
 * caught and returned as unsuccessful results. An exception from frame dropping propagates to the
 * caller after the temp file has been removed.
 */
package com.garvelia.gif.core

import android.content.Context
import com.lorretec.LogUtils
import com.github.calranix.gif.GIFOutputQuality
import com.github.calranix.gif.GifDropFrameEncoder
import com.github.evdeto.CompressOptions
import com.github.evdeto.Evdeto
import com.garvelia.gif.model.GifInfo
import com.garvelia.gif.model.EvdetoOptions
import com.tencent.bugly.crashreport.CrashReport
import java.io.File

/**
 * 压缩执行器
 * 先掉帧再压缩（如果有掉帧）
 */
class CompressExecutor(
    context: Context,
    private val inputFile: File,
    private val outputFile: File,
    private val info: GifInfo,
    private val tempDir: File?
) {

    /**
     * With a dropLevel, frames are first dropped into a temp GIF and evdeto compresses that
     * file. Otherwise evdeto reads the input directly. Either way the result goes to outputFile.
     */
    fun compress(
        params: CompressParams
    ): EvdetoCompressResult {
        return if (params.dropLevel != null) {
            // The temp file goes in tempDir when one was given, otherwise beside outputFile. Its
            // name carries the current millisecond, so it never matches the outputFile name.
            val dropFrameFile = tempDir?.let {
                File(
                    it,
                    "temp_drop_frame_${System.currentTimeMillis()}.gif"
                )
            }
                ?: File(outputFile.parent, "temp_drop_frame_${System.currentTimeMillis()}.gif")

            try {
                // Removes any leftover file of the same name, so the length check below reflects
                // only this run's output.
                if (dropFrameFile.exists()) dropFrameFile.delete()

                // The color count sets the re-encoding quality: 256 or more gives HIGH, 85 or
                // fewer gives LOW, and anything between, for example 128, gives MEDIUM.
                val qualityLevel = when {
                    params.colors >= 256 -> GIFOutputQuality.HIGH
                    params.colors <= 85 -> GIFOutputQuality.LOW
                    else -> GIFOutputQuality.MEDIUM
                }

                LogUtils.debug(
                    "CompressExecutor",
                    "Dropping frames with level: ${params.dropLevel}, quality: $qualityLevel"
                )

                // The GifInfo duration is passed as a Long. Drop progress is only logged, never
                // forwarded to a caller.
                GifDropFrameEncoder.dropFrames(
                    inputFile.absolutePath,
                    dropFrameFile.absolutePath,
                    params.dropLevel,
                    qualityLevel,
                    info.durationMs.toLong(),
                    { progress -> LogUtils.log("CompressExecutor", "Drop frame progress: $progress%") }
                )

                // A missing or empty drop-frame output counts as a soft failure. Compression falls
                // back to the original input, so the attempt can still succeed, but with every
                // frame kept.
                if (dropFrameFile.exists() && dropFrameFile.length() > 0) {
                    LogUtils.debug(
                        "CompressExecutor",
                        "Drop frame success: ${dropFrameFile.length()} bytes"
                    )
                    runEvdeto(params, dropFrameFile.absolutePath)
                } else {
                    LogUtils.error(
                        "CompressExecutor",
                        "Drop frame failed, falling back to normal compression"
                    )
                    runEvdeto(params, inputFile.absolutePath)
                }
            } finally {
                // Runs on every path, including exceptions, and only after evdeto has finished
                // reading the temp file.
                dropFrameFile.delete()
            }
        } else {
            runEvdeto(params, inputFile.absolutePath)
        }
    }

    /**
     * Builds the EvdetoOptions argument list only for logging and for the command field of the
     * result; the real work goes through Evdeto.compress with CompressOptions built from the same
     * params.
     */
    private fun runEvdeto(
        params: CompressParams,
        input: String
    ): EvdetoCompressResult {
        val output = outputFile.absolutePath

        val args = EvdetoOptions(
            input,
            output,
            params.optimizeLevel,
            params.lossy,
            params.colors,
            params.resizePercent
        ).buildArguments()

        LogUtils.debug("CompressExecutor", "Evdeto command: ${args.joinToString(" ")}")

        val commandString = args.joinToString(" ")

        try {
            // The percent is turned into a fraction for the native options, so 75 becomes 0.75.
            val opts = CompressOptions(
                params.optimizeLevel,
                params.lossy,
                params.colors,
                params.resizePercent / 100.0
            )
            val result = Evdeto.compress(
                opts, input, output
            ) { done, total ->
                LogUtils.log("CompressExecutor", "Native evdeto progress: $done/$total")
                // The progress lambda returns false on every report. That value goes back to
                // Evdeto.compress, and the library defines what it means.
                false
            }
            LogUtils.debug("CompressExecutor", "Native evdeto rc=${result.code} msg=${result.message}")
            // A failed native result keeps its message when that message is not blank; otherwise
            // the numeric code is reported, so the caller always gets some text.
            return if (result.success) {
                EvdetoCompressResult(
                    commandString,
                    true,
                    ""
                )
            } else {
                EvdetoCompressResult(
                    commandString,
                    false,
                    result.message?.takeIf { it.isNotBlank() }
                        ?: "evdeto failed (code=${result.code})"
                )
            }
        } catch (e: Exception) {
            // Exceptions from the native call are logged, sent to Bugly as a caught exception, and
            // turned into an unsuccessful result instead of propagating.
            LogUtils.error("CompressExecutor", "native evdeto failed: ${e.message}")
            CrashReport.postCatchedException(
                Throwable("native evdeto failed: " + e.message)
            )
            return EvdetoCompressResult(
                commandString,
                false,
                "native compress failed: " + e.message
            )
        }
    }

}
