package com.garvelia.gif.core

import android.content.Context
import com.garvelia.gif.feature.compress.StrategyInfo
import com.garvelia.gif.model.GifInfo
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CompressorStateSetter
import unnamed.SwitchedFunction2

/**
 * 智能 GIF 压缩器（使用 evdeto）
 */
class AutoGIFCompressor(
    context: Context,
    inputFile: File,
    outputFile: File,
    info: GifInfo,
    targetSize: Long,
    config: AutoCompressConfig
) {
    private val paramsMapper = CompressParamsMapper(config)
    private val executor =
        CompressExecutor(context, inputFile, outputFile, info, outputFile.parentFile)
    private val running = AtomicBoolean(false)

    /**
     * Uses the same strength bands as CompressParamsMapper: 0-30, 31-50, 51-70, and everything
     * else. A negative strength matches no band and gets LIMIT_RANGE.
     */
    fun selectStrategy(strength: Int) {
        val policy = when (strength) {
            in 0..30 -> StrategyInfo.LOSSLESS
            in 31..50 -> StrategyInfo.COLORS_OPTIMIZE
            in 51..70 -> StrategyInfo.SAFE_RANGE
            else -> StrategyInfo.LIMIT_RANGE
        }
        // Does nothing while no strategyCallback is set.
        strategyCallback?.set(policy)
    }

    var strategyCallback: CompressorStateSetter? = null

    var resultCallback: CompressorStateSetter? = null

    var callback: SwitchedFunction2? = null

}
