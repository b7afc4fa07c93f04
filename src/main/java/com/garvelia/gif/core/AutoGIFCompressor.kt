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
    inputFile: File,
    private val outputFile: File,
    info: GifInfo,
    private val targetSize: Long,
    config: AutoCompressConfig
) {
    private val paramsMapper = CompressParamsMapper(config)
    private val executor =
        CompressExecutor(context, inputFile, outputFile, info, outputFile.parentFile)
    private val running = AtomicBoolean(false)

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

    /** The phase of the strength being tried. */
    var strategyCallback: ((StrategyInfo) -> Unit)? = null

    /** The best output so far, at or under the target. */
    var resultCallback: ((File) -> Unit)? = null

    /** Progress in percent and the tried strength's text. */
    var callback: ((Int, String?) -> Unit)? = null

    fun cancel() {
        running.set(false)
    }

    /**
     * Searches the strength range for the weakest compression whose output is at or under the
     * target size, and leaves it in outputFile. When no strength reaches the target, outputFile
     * holds the strongest result, which is over the target.
     */
    fun compress(): EvdetoCompressResult {
        running.set(true)
        val best = File(outputFile.parentFile, "best_" + outputFile.name)
        best.delete()
        var lo = 0
        var hi = paramsMapper.getMaxStrength()
        // A binary search over 0..max takes at most log2(max + 1) + 1 runs.
        val maxRuns = 32 - Integer.numberOfLeadingZeros(hi + 1)
        var runs = 0
        var last: EvdetoCompressResult? = null
        while (lo <= hi) {
            if (!running.get()) return EvdetoCompressResult("", false, "Cancelled")
            val strength = (lo + hi) / 2
            selectStrategy(strength)
            callback?.invoke(runs * 100 / maxRuns, "strength $strength")
            val result = executor.compress(paramsMapper.mapToParams(strength))
            runs++
            if (!result.success) return result
            last = result
            if (outputFile.length() <= targetSize) {
                outputFile.copyTo(best, true)
                resultCallback?.invoke(best)
                hi = strength - 1
            } else {
                lo = strength + 1
            }
        }
        callback?.invoke(100, null)
        // When nothing fit, every run moved up, so the last one was the strongest.
        if (best.exists()) {
            best.copyTo(outputFile, true)
            best.delete()
        }
        return last ?: EvdetoCompressResult("", false, "no compress run")
    }

}
