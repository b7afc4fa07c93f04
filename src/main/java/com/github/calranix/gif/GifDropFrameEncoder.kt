/*
 * Re-encodes the input into an endlessly looping GIF while dropping a fixed share of frames, with
 * palette size and dithering picked by quality. The filter graph applies the same select twice:
 * one branch builds a palette, and the other is remapped through that palette. Progress is sent as
 * an integer percent from statistics time over the given duration, then 100 from the completion
 * callback.
 */
package com.github.calranix.gif

import com.lorretec.LogUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.LogCallback
import com.arthenica.ffmpegkit.StatisticsCallback

/**
 * GIF 丢帧编码器
 */
object GifDropFrameEncoder {

    /**
     * durationMs must use the same unit as statistics time, or the percentages are meaningless.
     */
    fun dropFrames(
        inputPath: String,
        outputPath: String,
        level: GifDropLevel,
        quality: GIFOutputQuality,
        durationMs: Long,
        progressCallback: (Int) -> Unit
    ) {

        // Empty paths return without starting FFmpeg or calling progressCallback.
        if (inputPath.isEmpty() || outputPath.isEmpty()) return

        // 根据质量选择的调色板参数
        val (maxColors, dither) = when (quality) {
            GIFOutputQuality.LOW -> 64 to "none"
            GIFOutputQuality.MEDIUM -> 128 to "bayer:bayer_scale=3"
            GIFOutputQuality.HIGH -> 256 to "floyd_steinberg"
        }

        // 根据丢帧等级选择的表达式
        val selectExpr = when (level) {
            // mod(n,10)<1 is true for n=0,10,20…, so select drops one frame in ten.
            GifDropLevel.P10 -> "not(lt(mod(n,10),1))"
            GifDropLevel.P20 -> "not(lt(mod(n,5),1))"
            // n*3 mod 10 is below 3 for n=0,4,7 in each ten frames, dropping three in ten.
            GifDropLevel.P30 -> "not(lt(mod(n*3,10),3))"
            // n*2 mod 5 is below 2 for n=0,3 in each five frames, dropping two in five.
            GifDropLevel.P40 -> "not(lt(mod(n*2,5),2))"
            GifDropLevel.P50 -> "not(lt(mod(n,2),1))"
            // n*3 mod 5 is below 3 for n=0,2,4 in each five frames, dropping three in five.
            GifDropLevel.P60 -> "not(lt(mod(n*3,5),3))"
        }

        // FFmpeg 命令 (GIF 编码)
        val cmd = arrayOf(
            "-y",
            "-i",
            inputPath,
            "-filter_complex",

            // 先 select 丢帧，再正确设置时间戳，再生成调色板
            "[0:v]select='$selectExpr',setpts=N/FRAME_RATE/TB,palettegen=max_colors=$maxColors[p];" +
                    "[0:v]select='$selectExpr',setpts=N/FRAME_RATE/TB[x];" +
                    "[x][p]paletteuse=dither=$dither",

            "-c:v",
            "gif",
            "-loop",
            "0",
            outputPath
        )

        // The completion callback reports 100 without checking the return code, so failure or
        // cancellation also ends at 100.
        val ffmpegSession = FFmpegSession(
            cmd,

            FFmpegSessionCompleteCallback {
                // 完成回调
                progressCallback(100)
            },

            LogCallback { log ->

                LogUtils.debug("GifDropFrameEncoder :$log")
            },

            StatisticsCallback { stats ->

                LogUtils.debug("GifDropFrameEncoder statistics: $stats")

                val currentMs = stats.time // FFmpeg 返回当前处理到的时间（毫秒）

                // With a zero or negative duration, no intermediate progress is sent, only the
                // final 100.
                if (durationMs > 0) {
                    // Capped at 99 so that only completion reports 100; for example, 4500 of 9000
                    // gives 50.
                    val progress = (currentMs * 100.0 / durationMs).coerceIn(0.0, 99.0).toInt()
                    progressCallback(progress)
                }
            },

            FFmpegKitConfig.getLogRedirectionStrategy()
        )

        // Runs the session on the calling thread and returns once FFmpeg ends.
        FFmpegKitConfig.ffmpegExecute(ffmpegSession)
    }
}
