/*
 * Turns FFmpegKit statistics updates into a 0..1 fraction for subclasses. No total length is used,
 * so the fraction is guessed from the encoded frame count, or from encoded time when there are no
 * frames. It is always clamped, and apply is final so subclasses only see the derived value.
 */
package com.github.calranix.ffmpeg

import com.lorretec.LogUtils
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback

abstract class FFmpegProgressListener : StatisticsCallback {

    abstract fun onProgress(statistics: Statistics, progress: Float)

    final override fun apply(statistics: Statistics) {

        val outputDurationMs = statistics.time.toDouble() // 这个是已经编码的时长
        LogUtils.debug("FFmpegIntProgressListener: $outputDurationMs/0, (0)")

        // 总长度未知，按已编码帧数或时长估算进度
        LogUtils.warn("FFmpegProgressListener outputDurationMs is 0.")
        val pro: Float = when {
            // Frame count takes priority over time: 50 frames gives 0.5, and 100 or more frames
            // saturates at 1.
            statistics.videoFrameNumber > 0 -> {
                (statistics.videoFrameNumber / 100.0f).coerceIn(0f, 1f)
            }

            // Reached only with zero frames: 2500 of encoded time gives 0.25, and 10000 or more
            // gives 1.
            outputDurationMs > 0 -> {
                (outputDurationMs.toFloat() / 10000f).coerceIn(0f, 1f)
            }

            else -> {

                0f
            }
        }
        onProgress(statistics, pro.coerceIn(0f, 1f))
    }
}
