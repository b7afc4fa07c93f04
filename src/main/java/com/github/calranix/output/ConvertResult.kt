/*
 * Models a conversion outcome as four closed cases, so a when over it can be exhaustive.
 */
package com.github.calranix.output

// 转换的输出结果
sealed class ConvertResult{
    data class Success(
        val outputResult: FfmpegOutputItem
    ) : ConvertResult()
    data class SuccessMultiple(
        val outputResults:List<FfmpegOutputItem>, // 输出结果
        val failedCount:Int // 失败数量
    ) : ConvertResult()
    /**
     * A failure may carry no reason, since error defaults to null.
     */
    data class Failed(
        val error: FailedReason? = null
    ) : ConvertResult()

    data object Cancelled : ConvertResult()

}
