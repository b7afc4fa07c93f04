/*
 * Converts FFmpegKit statistics into an integer percent of elapsed time over a fixed total,
 * forwards it to the listener, and logs each update.
 */
package com.github.calranix.gif

import com.lorretec.LogUtils
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback

class GifProgressStatisticsCallback(

    private val durationMs: Long,

    private val progressListener: OnImageToGIFProgressListener
) : StatisticsCallback {

    override fun apply(statistics: Statistics) {

        val currentMs = statistics.time // FFmpeg 返回当前处理到的时间（毫秒）

        // For example, 3000 of 12000 gives 25. With durationMs zero, the Float division yields
        // infinity or NaN, which toInt and coerceIn turn into 100 or 0.
        val progress = ((currentMs.toFloat() / durationMs) * 100f).toInt().coerceIn(0, 100)

        progressListener.onProgress(progress)

        LogUtils.debug("生成gif：$statistics")
    }
}
