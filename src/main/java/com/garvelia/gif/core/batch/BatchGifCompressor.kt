/*
 * Runs per-file batch GIF steps on the IO dispatcher. copyToCache turns a content URI into the
 * local file that runOld needs. buildParams maps a quality knob to parameters, which then feed
 * dropFrames and either the in-process engine (runNew) or the libgifsicle.so process (runOld).
 * Failures come back as null, false or a (false, message) pair rather than as exceptions.
 */
package com.garvelia.gif.core.batch

import android.content.Context
import android.net.Uri
import com.lorretec.LogUtils
import com.github.calranix.gif.GIFOutputQuality
import com.github.calranix.gif.GifDropFrameEncoder
import com.github.calranix.gif.GifDropLevel
import com.github.evdeto.CompressOptions
import com.github.evdeto.Evdeto
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.core.EvdetoCompressor
import com.garvelia.gif.model.GifInfo
import com.garvelia.gif.model.EvdetoOptions
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BatchGifCompressor {

    /**
     * 将 URI 内容复制到缓存目录的 batch_compress 子目录下，返回本地文件。
     * 返回 null = 拷贝失败（无法打开输入流/空文件/IO 异常）。
     */
    suspend fun copyToCache(context: android.content.Context, uri: Uri, finalName: String): File? = withContext(Dispatchers.IO) {
        try {
            val dir = ImageCacheUtils.getOrCreateGifSubdir(context, "batch_compress")
            val tempFile = File(dir, finalName)
            // outputStream truncates any existing file named finalName. A null stream skips
            // copying, and the run block returns null from withContext.
            context.contentResolver.openInputStream(uri)?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output, DEFAULT_BUFFER_SIZE)
                }
            } ?: run {
                LogUtils.warn("BatchGifCompressor: copy failed, openInputStream null for $uri")
                return@withContext null
            }
            // A zero-byte result counts as a failed copy, so an empty source also yields null.
            if (tempFile.exists() && tempFile.length() != 0L) {
                tempFile
            } else {
                LogUtils.warn("BatchGifCompressor: copy failed, empty file for $uri")
                null
            }
        } catch (e: Exception) {
            LogUtils.warn("BatchGifCompressor: copy failed $uri ${e.message}")
            null
        }
    }

    /**
     * 抽帧：按 dropLevel 丢弃帧后重新编码输出到 [outputPath]。
     * 返回 true = 生成成功且产物非空，false = dropLevel 或 info 为空，或抽帧失败。
     */
    suspend fun dropFrames(
        params: BatchParams,
        info: GifInfo?,
        inputPath: String,
        outputPath: String,
    ): Boolean = withContext(Dispatchers.IO) {
        // buildParams sets no drop level for q at or below 60, so those calls return false without
        // encoding.
        val dropLevel = params.dropLevel ?: return@withContext false
        val info = info ?: return@withContext false
        try {
            // 按颜色数选择输出质量：colors>=256 高质量，<=85 低质量，其余中等
            val gifQuality = when {
                params.colors >= 256 -> GIFOutputQuality.HIGH
                params.colors <= 85 -> GIFOutputQuality.LOW
                else -> GIFOutputQuality.MEDIUM
            }
            // The empty lambda ignores encoder progress.
            GifDropFrameEncoder.dropFrames(
                inputPath,
                outputPath,
                dropLevel,
                gifQuality,
                info.durationMs.toLong(),
                { }
            )
            // Success is judged only by a non-empty file at outputPath.
            File(outputPath).let { it.exists() && it.length() > 0 }
        } catch (e: Exception) {
            LogUtils.log("BatchGifCompressor: dropFrames failed " + e.message)
            false
        }
    }

    /**
     * 把 0-100 的画质旋钮映射成 GIF 具体参数（lossy / colors / dropLevel）。
     * 取值上限：ditherOn 时为 60，否则 30；dropOn 时再加 40。
     *
     *   0-30  → colors256，lossy 20→200
     *   31-60 → lossy200，colors 256→64
     *   61+   → lossy200，colors64，按 10→60 的门槛选择抽帧档位
     */
    fun buildParams(q: Int, c: BatchConstraints): BatchParams {
        // ditherOn 决定上限 60/30，dropOn 时再加 40 留给抽帧段
        val qMax = if (c.ditherOn) 60 else 30
        // For example, ditherOn plus dropOn gives 100, ditherOn alone 60, dropOn alone 70, neither
        // 30.
        val qMaxClamped = if (c.dropOn) qMax + 40 else qMax
        // With neither switch the cap is 30, so colors stay 256 and no drop level is ever set.
        val q = q.coerceIn(0, qMaxClamped)
        if (q <= 30) { // 0-30 段：lossy = 20 → 200，colors 稳定 256
            // Example: q 15 gives t 0.5 and lossy 20+90 = 110. q 30 gives 200.
            val t = if (q == 0) 0f else q / 30f
            val qualityLossy = 20f + t * 180f
            return BatchParams(3, qualityLossy.roundToInt(), 256, c.scalePercent, null)
        } else if (q <= 60) { // 31-60 段：lossy 保持 200，colors 逐步降 256 → 64
            val t = (q - 30) / 30f
            // Example: q 45 gives t 0.5 and colors 256-96 = 160. q 60 gives exactly 64.
            val colors = (256f - t * 192f).roundToInt() // 256 → 64
            return BatchParams(3, 200, if (colors < 64) 64 else colors, c.scalePercent, null)
        } else { // 61+ 段：colors 稳定 64，lossy 200，按门槛选择抽帧档位
            val t = (q - 60) / 40f
            // Example: q 70 gives t 0.25 and ditherS 22.5, which rounds to 23. q 100 gives 60.
            val ditherS = (10f + t * 50f).roundToInt() // ditherS 10 → 60
            val levels = GifDropLevel.values()
            // Takes the last enum constant, in declaration order, whose threshold is at most
            // ditherS. If none qualifies, the result is null and dropFrames returns false.
            val dropLv = levels.lastOrNull { it.threshold <= ditherS } // 选门槛 <= ditherS 的最后一档
            return BatchParams(
                3, 200,
                64,
                c.scalePercent,
                dropLevel = dropLv
            )
        }
    }

    /**
     * 执行新引擎压缩（带进度回调）。
     * 返回 Pair(success, message)。
     */
    suspend fun runNew(
        inputPath: String,
        outputPath: String,
        params: BatchParams,
        onProgress: (Int, Int) -> Unit,
    ): Pair<Boolean, String> = withContext(Dispatchers.IO) {
        try {
            // These are used only for the summary debug line.
            var progressCount = 0
            var lastCurrent = -1
            var lastTotal = -1
            // Example: resizePercent 50 becomes scale 0.5. runOld instead passes the percent
            // unchanged.
            val options = CompressOptions(
                params.optimizeLevel,
                params.lossy,
                params.colors,
                params.resizePercent / 100.0, // 缩放百分比转为比例
            )
            // onProgress runs inside each engine callback, so a slow handler holds up compression.
            val result = Evdeto.compress(
                options, inputPath, outputPath,
            ) { current, total ->
                progressCount++
                lastCurrent = current
                lastTotal = total
                onProgress(current, total)
                // false: go on compressing.
                false
            }
            // 每个文件输出一条进度汇总
            LogUtils.debug("BatchGifCompressor: new-engine progress callbacks=$progressCount last=$lastCurrent/$lastTotal rc=${result.code}")
            // The result code is only logged. The success flag and message are returned as they
            // are.
            result.success to result.message
        } catch (e: Exception) {
            // Falls back to toString when the exception has no message.
            false to (e.message ?: e.toString())
        }
    }

    /**
     * 执行旧引擎压缩（以进程方式运行 libgifsicle.so）。
     * [inputPath] 必须是本地文件路径。
     */
    suspend fun runOld(
        context: android.content.Context,
        inputPath: String,
        outputPath: String,
        params: BatchParams,
    ): Pair<Boolean, String> = withContext(Dispatchers.IO) {
        try {
            // Unlike runNew, resizePercent is passed as a percent, not a ratio.
            val options = EvdetoOptions(
                inputPath,
                outputPath,
                params.optimizeLevel,
                params.lossy,
                params.colors,
                params.resizePercent,
            )
            // runEvdeto catches its own failures, so the catch below mainly covers building the
            // options and arguments.
            val result = EvdetoCompressor.runEvdeto(context, options.buildArguments())
            // On success the message is empty. On failure it is the process output, or an
            // exit-code string when that output is blank.
            result.success to result.error
        } catch (e: Exception) {
            false to (e.message ?: e.toString())
        }
    }


}
