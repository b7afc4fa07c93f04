/*
 * Immutable outcome of one FFmpeg session: identifiers, success and return code, optional output
 * or failure trace, and a cancelled flag.
 */
package com.github.calranix.ffmpeg

/**
 * FFmpeg 执行结果
 */
data class ExecutionResult(
    val sessionId: Long,
    val success: Boolean,
    val returnCode: Int,
    val output: String? = null,
    val failStackTrace: String? = null,
    val cancelled: Boolean = false
) {
    companion object
}
