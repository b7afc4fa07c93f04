package com.garvelia.gif.core

import android.content.Context
import com.garvelia.gif.feature.compress.StrategyInfo
import com.garvelia.gif.model.GifInfo
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 智能 GIF 压缩器（使用 evdeto）
 */
class AutoGIFCompressor(
    context: Context,
    private val inputFile: File,
    private val outputFile: File,
    info: GifInfo,
    private val targetSize: Long,
    config: AutoCompressConfig
) {
    private val paramsMapper = CompressParamsMapper(config)
    private val executor =
        CompressExecutor(context, inputFile, outputFile, info, outputFile.parentFile)

    @JvmField
    val running = AtomicBoolean(false)

    /**
     * Uses the same strength bands as CompressParamsMapper: 0-30, 31-50, 51-70, and everything
     * else. A negative strength matches no band and gets DOWNSCALE.
     */
    fun selectStrategy(strength: Int) {
        val policy = when (strength) {
            in 0..30 -> StrategyInfo.COMPRESSION
            in 31..50 -> StrategyInfo.PALETTE
            in 51..70 -> StrategyInfo.FRAME_DROP
            else -> StrategyInfo.DOWNSCALE
        }
        // Does nothing while no strategyCallback is set.
        strategyCallback?.invoke(policy)
    }

    /** Told the phase of each attempt. */
    var strategyCallback: ((StrategyInfo) -> Unit)? = null

    /** Told each attempt's output file (the preview of the current best try). */
    var resultCallback: ((File) -> Unit)? = null

    /** Told the progress in percent and the parameters being tried. */
    var callback: ((Int, String) -> Unit)? = null

    /**
     * Searches the weakest strength (best quality) whose output fits [targetSize], halving the
     * strength range 0..max each try. When no strength fits, the strongest output is kept, so
     * the caller can tell the target was not reached. The chosen output ends in outputFile.
     */
    fun compress(): EvdetoCompressResult {
        running.set(true)
        val best = File(outputFile.parentFile, "auto_best_${System.currentTimeMillis()}.gif")
        try {
            var low = 0
            var high = paramsMapper.getMaxStrength()
            val steps = 32 - Integer.numberOfLeadingZeros(high + 1)
            var step = 0
            var last: EvdetoCompressResult? = null
            var fits = false
            while (low <= high) {
                if (!running.get()) return EvdetoCompressResult("", false, "Cancelled")
                val strength = (low + high) / 2
                selectStrategy(strength)
                val params = paramsMapper.mapToParams(strength)
                callback?.invoke(step * 100 / steps, "O${params.optimizeLevel} lossy=${params.lossy} colors=${params.colors} scale=${params.resizePercent}%")
                val result = executor.compress(params)
                if (!result.success) return result
                last = result
                resultCallback?.invoke(outputFile)
                if (outputFile.length() <= targetSize) {
                    outputFile.copyTo(best, true)
                    fits = true
                    high = strength - 1
                } else {
                    low = strength + 1
                }
                step++
            }
            if (!running.get()) return EvdetoCompressResult("", false, "Cancelled")
            // When nothing fits, the search ended on the strongest setting, whose output (the
            // smallest) is already in outputFile.
            if (fits) best.copyTo(outputFile, true)
            callback?.invoke(100, "")
            return last ?: EvdetoCompressResult("", false, "no attempt")
        } finally {
            best.delete()
            running.set(false)
        }
    }

    fun cancel() {
        running.set(false)
    }
}
