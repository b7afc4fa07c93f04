/*
 * Turns a time range of a video into numbered PNG frames in a new cache directory by running one
 * FFmpeg command synchronously. The VideoExtract gives the range, the frame rate, an optional
 * fractional crop and a scale factor, which become an fps, crop and scale filter chain in that
 * order. FFmpeg statistics become a 0–1 progress value for the listener. The directory is returned
 * whether or not the run succeeds.
 */
package com.garvelia.gif.feature.gifmaker.input

import android.content.Context
import android.net.Uri
import com.lorretec.LogUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.LogCallback
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.feature.gifmaker.model.VideoExtract
import java.io.File
import unnamed.MiscUtils
import unnamed.VideoToGifProgressLambda

object VideoExtractor {

    @JvmStatic
    fun extractFrames(
        context: Context,
        uri: Uri,
        videoExtract: VideoExtract,
        progressListener: VideoToGifProgressLambda,
    ): File {

        val crop = videoExtract.crop
        val scale = videoExtract.scale
        val videoWidth = videoExtract.width
        val videoHeight = videoExtract.height
        val fps = videoExtract.extractFPS
        // Converts the millisecond bounds to the seconds that -ss and -to take, so 2500 ms becomes
        // 2.5.
        val videoStartSec = videoExtract.startTimeMs / 1000f
        val videoEndSec = videoExtract.endTimeMs / 1000f
        val videoDurationMS = videoExtract.endTimeMs - videoExtract.startTimeMs

        // A directory named after the current time keeps each extraction's frames apart, and the
        // pattern numbers them with six zero-padded digits.
        val outputDir = ImageCacheUtils.getOrCreateGifSubdir(context, System.currentTimeMillis().toString())
        val outputPattern: String = MiscUtils.concatPair(outputDir.absolutePath, "/%06d.png")

        val filterList: ArrayList<String> = ArrayList<String>()
        filterList.add("fps=$fps")
        // Crop edges are fractions of the frame, so they are multiplied by the video size:
        // 1920x1080 with left 0.25, top 0, right 0.75 and bottom 0.5 gives crop=960:540:480:0.
        if (crop != null) {
            val cropWidth = videoWidth * crop.width()
            val cropHeight = videoHeight * crop.height()
            val cropX = videoWidth * crop.left
            val cropY = videoHeight * crop.top
            val cropParam = MiscUtils.newBuilderWithFiveParts(
                "crop=", cropWidth.toInt(), ":", cropHeight.toInt(), ":"
            ).append(cropX.toInt()).append(":").append(cropY.toInt()).toString()
            filterList.add(cropParam)
        }
        if (scale < 1f) {
            // Scale applies to the cropped size because crop runs first, so that 960x540 crop at
            // scale 0.5 gives scale=480:270; at 1 or above no scale filter is added.
            val smallerWidth = (videoWidth * (crop?.width() ?: 1f) * scale).toInt()
            val smallerHeight = (videoHeight * (crop?.height() ?: 1f) * scale).toInt()
            filterList.add("scale=$smallerWidth:$smallerHeight")
        }

        // -ss and -to come before -i so they bound the input, and -vsync 0 passes each decoded
        // frame through.
        val command: Array<String?> = arrayOf(   "-y", // 覆盖写出
            "-ss", "$videoStartSec",
            "-to", "$videoEndSec",
            "-i", FFmpegKitConfig.getSafParameterForRead(context,uri), // 输入
            "-vf", filterList.joinToString(","), "-vsync", "0", outputPattern  // 输出 pattern
        )

        LogUtils.log("FFmpeg Running command: ${command.joinToString(" ")}")
        val session = FFmpegSession(command, object : FFmpegSessionCompleteCallback {
            override fun apply(session: FFmpegSession?) {
            }
        }, object : LogCallback {
            override fun apply(log: Log?) {
            }
        }, object : StatisticsCallback {
            override fun apply(statistics: Statistics) {
                LogUtils.log("statistics: $statistics")
                val exeTime = statistics.time
                // Elapsed output time divided by the range length, capped at 1, so 1500 ms into a
                // 3000 ms range reports 0.5.
                val progress = (exeTime / videoDurationMS).toFloat().let {
                    if (it > 1f) 1f else it
                }
                progressListener.invoke(progress)
            }
        }, FFmpegKitConfig.getLogRedirectionStrategy())
        FFmpegKitConfig.ffmpegExecute(session)

        if (session.returnCode?.value == 0) {
            LogUtils.log("FFmpeg Success: ${outputDir.listFiles()?.size ?: 0}")
        } else {
            MiscUtils.logMessage("FFmpeg Failed: ", session.failStackTrace)
        }
        return outputDir
    }
}
