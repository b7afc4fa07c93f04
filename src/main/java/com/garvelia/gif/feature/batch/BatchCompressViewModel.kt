/*
 * Drives batch GIF compression for a Compose screen. loadInputs copies each picked Uri into a
 * cleared cache directory and decodes its GIF info into items, and onStartCompress then walks
 * items in order on viewModelScope. For each item it either copies a file already under the size
 * limit or picks BatchParams, which are fixed or found by the bounded search in searchParams. It
 * then optionally drops frames with prepareInput and runs BatchGifCompressor into the same cache
 * directory. Compose state fields hold dialog flags, constraint settings and per-row progress. The
 * cancelled flag is checked between items and inside the search loop, and after the loop probe_
 * and drop_ temporaries are deleted before exactly one of the three callbacks fires.
 */
package com.garvelia.gif.feature.batch

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorretec.LogUtils
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.core.GifInfoDecoder
import com.garvelia.gif.core.batch.BatchConstraints
import com.garvelia.gif.core.batch.BatchGifCompressor
import com.garvelia.gif.core.batch.BatchItemResult
import com.garvelia.gif.core.batch.BatchParams
import com.garvelia.gif.model.GifInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * 批量GIF压缩ViewModel。
 *
 * 管理输入文件列表、压缩约束参数、执行进度。
 */
class BatchCompressViewModel : ViewModel() {

    /**
     * One loaded input: path and size describe the cached copy made by loadInputs, not the Uri,
     * and a null info turns off both downscaling and frame dropping for that item.
     */
    data class InputItem(
        val uri: Uri,
        val displayName: String,
        val path: String,
        val size: Long,
        val info: GifInfo?
    )

    /**
     * Display state for one row; progress is a percentage from 0 to 100, and failed switches the
     * row to its error look.
     */
    data class RowProgress(
        val fileName: String,
        val progress: Int,
        val status: String,
        val failed: Boolean
    )

    // ── 文件列表 ──
    val isLoading = mutableStateOf(true)
    /**
     * Filled only by loadInputs; onStartCompress reads it by position, so it must not change while
     * compression runs.
     */
    val items = mutableStateListOf<InputItem>()                 // 输入文件列表

    // ── 压缩约束 ──
    val sizeLimitEnabled = mutableStateOf(false)
    /**
     * Kilobytes, multiplied by 1024 wherever it is compared with byte sizes.
     */
    val sizeLimitKb = mutableStateOf(2000L)                    // 目标体积 KB
    val sizeIsCustom = mutableStateOf(false)
    val hasResult = mutableStateOf(false)
    val resizeEnabled = mutableStateOf(false)                   // 缩放开关
    /**
     * Target length of the longer side when resizing is on and the large size is not chosen;
     * turned into a scale percent per item.
     */
    val smallSize = mutableIntStateOf(240)                      // 小档边长
    val useLargeSize = mutableStateOf(false)
    val largeSize = mutableIntStateOf(480)                       // 大档边长

    val keepLoop = mutableStateOf(true)
    val keepComments = mutableStateOf(true)

    val canRetry = mutableStateOf(false)

    val autoSize = mutableStateOf(false)
    val hasErrors = mutableStateOf(false)
    val showPreview = mutableStateOf(false)

    // ── 对话框 ──
    val showSizeDialog = mutableStateOf(false)
    val showResDialog = mutableStateOf(false)
    val showOptionsDialog = mutableStateOf(false)
    val showLimitWarningDialog = mutableStateOf(false)

    // ── 压缩执行状态 ──
    val isCompressing = mutableStateOf(false)
    val progressText = mutableStateOf("")
    /**
     * Rebuilt at each start with one entry per item in the same order, so rowProgress[index]
     * always matches items[index].
     */
    val rowProgress = mutableStateListOf<RowProgress>()
    /**
     * Read from the compression coroutine and from searchParams, so setting it from the UI stops
     * work at the next item or search round.
     */
    val cancelled = AtomicBoolean(false)
    val paused = AtomicBoolean(false)

    // 预设边长档
    companion object {
        val presetSizes = listOf(240, 320, 360, 480)
    }

    /** 批量压缩的缓存目录 */
    fun getBatchCacheDir(context: Context): String {
        // Single shared directory for copied inputs, probe outputs, frame-drop files and final
        // outputs.
        return ImageCacheUtils.getOrCreateGifSubdir(context, "batch_compress").absolutePath
    }

    /** 清空缓存目录后，把传入的 Uri 逐个复制到缓存并读取 GIF 信息。 */
    fun loadInputs(activity: GifBatchCompressActivity, uris: ArrayList<Uri>, names: ArrayList<String>) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                // Clears what the last batch left behind before copying new inputs, so outputs
                // from earlier runs are lost here.
                File(getBatchCacheDir(activity)).listFiles()?.forEach { it.delete() }
                // Uris whose copy returns null are dropped, so items can be shorter than uris;
                // names are still looked up by the original Uri index.
                uris.mapIndexedNotNull { index, uri ->
                    val file = BatchGifCompressor.copyToCache(
                        activity,
                        uri,
                        "batch_${System.currentTimeMillis()}_$index.gif"
                    )
                    if (file == null) {
                        null
                    } else {
                        val info = GifInfoDecoder.decodeFile(file)
                        // 没有可用的文件名时按序号命名
                        val name = names.getOrNull(index)?.takeIf { it.isNotBlank() } ?: "gif_${index + 1}.gif"
                        InputItem(uri, name, file.absolutePath, file.length(), info)
                    }
                }
            }
            // Replaced on the main thread after the IO work, so the UI never sees a half-filled
            // list.
            items.clear()
            items.addAll(list)
            isLoading.value = false
        }
    }

    /** 依次压缩全部输入文件，结束后按结果回调。 */
    fun onStartCompress(
        activity: GifBatchCompressActivity,
        onCancelled: () -> Unit,
        onFailed: () -> Unit,
        onFinished: (List<BatchItemResult>, Long) -> Unit
    ) {
        // Reset before launching so a cancel from an earlier run does not skip every item at once.
        cancelled.set(false)
        isCompressing.value = true
        rowProgress.clear()
        rowProgress.addAll(items.map { RowProgress(it.displayName, 0, "", false) })
        val results = ArrayList<BatchItemResult>()
        viewModelScope.launch {
            val mode = "new"
            // An early return only ends the current lambda call, so once cancelled is set every
            // remaining item is skipped without being processed.
            items.forEachIndexed { index, item ->
                if (cancelled.get()) return@forEachIndexed
                progressText.value = "${index + 1}/${items.size} \u00b7 ${item.displayName}"
                val sizeLimitOn = sizeLimitEnabled.value
                val limitKb = sizeLimitKb.value
                val scalePercent = if (resizeEnabled.value) {
                    val info = item.info
                    if (info != null) {
                        // Integer division; for example, a target of 240 on a 480×300 GIF gives
                        // 240*100/480 = 50, while a 200-pixel GIF gives 120, which is capped to
                        // 100.
                        val target = (if (useLargeSize.value) largeSize else smallSize).intValue
                        val maxSide = max(info.width, info.height)
                        if (maxSide > 0) (target * 100 / maxSide).coerceIn(1, 100) else 100
                    } else {
                        100
                    }
                } else {
                    100
                }
                val constraints = BatchConstraints(
                    sizeLimitOn,
                    limitKb,
                    scalePercent,
                    keepLoop.value,
                    keepComments.value
                )

                // The source already fits the limit and needs no downscale, so it is copied instead
                // of recompressed. For example, 2000 KB means 2,048,000 bytes.
                if (sizeLimitOn && scalePercent >= 100 && item.size <= limitKb * 1024L) {
                    // 原文件已满足体积上限，直接复制
                    val out = "${getBatchCacheDir(activity)}/batch_${index}_${mode}_${System.currentTimeMillis()}.gif"
                    // If the copy fails, the row is marked failed and a result with output size 0
                    // and the exception message is recorded.
                    try {
                        withContext(Dispatchers.IO) {
                            File(item.path).copyTo(File(out), overwrite = true)
                        }
                    } catch (e: Exception) {
                        LogUtils.error("BatchCompress: skip-copy failed ${item.displayName}: ${e.message}")
                        rowProgress[index] = RowProgress(item.displayName, 0, activity.getString(R.string.batch_item_failed), true)
                        results.add(
                            BatchItemResult(
                                index, item.displayName, mode, false, "", item.size, 0L, null,
                                e.message ?: e.toString()
                            )
                        )
                        return@forEachIndexed
                    }
                    results.add(
                        BatchItemResult(
                            index, item.displayName, mode, true, out, item.size, item.size, null,
                            activity.getString(R.string.batch_item_already_small)
                        )
                    )
                    rowProgress[index] = RowProgress(item.displayName, 100, activity.getString(R.string.batch_item_copied), false)
                    return@forEachIndexed
                }

                val params = if (sizeLimitOn) {
                    // Progress stays at 10 during the search; the callback's try count is ignored.
                    rowProgress[index] = RowProgress(item.displayName, 10, activity.getString(R.string.batch_item_searching), false)
                    searchParams(activity, item, constraints, index, mode) { _ ->
                        rowProgress[index] = RowProgress(item.displayName, 10, activity.getString(R.string.batch_item_searching), false)
                    }
                } else {
                    // Without a size limit no search runs; dropLevel is null, so prepareInput
                    // returns the original path unchanged.
                    BatchParams(3, 0, 0, scalePercent, null)
                }
                // Null means no trial compression in the search succeeded, so the item counts as
                // failed.
                if (params == null) {
                    rowProgress[index] = RowProgress(item.displayName, 0, activity.getString(R.string.batch_item_failed), true)
                    results.add(
                        BatchItemResult(
                            index, item.displayName, mode, false, "", item.size, 0L, null,
                            activity.getString(R.string.batch_item_failed)
                        )
                    )
                    return@forEachIndexed
                }

                // A drop_ file made here is not deleted per item; the sweep after the loop removes
                // it.
                val input = prepareInput(activity, params, item)
                rowProgress[index] = RowProgress(item.displayName, 65, activity.getString(R.string.batch_item_compressing), false)
                val out = "${getBatchCacheDir(activity)}/batch_${index}_${mode}_${System.currentTimeMillis()}.gif"
                val onCompressProgress: (Int) -> Unit = { percent ->
                    rowProgress[index] = RowProgress(item.displayName, percent, activity.getString(R.string.batch_item_compressing), false)
                }
                val result = if (mode == "old") {
                    BatchGifCompressor.runOld(activity, input, out, params)
                } else {
                    // Converts frame counts to a percentage; for example, frame 30 of 120 gives
                    // 25, and a total of 0 gives 0.
                    BatchGifCompressor.runNew(input, out, params) { current, total -> onCompressProgress(if (total > 0) current * 100 / total else 0) }
                }
                val ok = result.first
                val length = if (ok && File(out).exists()) File(out).length() else 0L
                // Even when compression reports success, an output above the limit counts as a
                // failure; with the limit off, any size passes.
                val withinLimit = !(constraints.sizeOn && length > constraints.sizeKB * 1024L)
                val success = ok && withinLimit
                // A failed row keeps the last progress it reached rather than resetting to 0.
                rowProgress[index] = RowProgress(
                    item.displayName,
                    if (success) 100 else rowProgress[index].progress,
                    if (success) activity.getString(R.string.batch_item_done) else activity.getString(R.string.batch_item_failed),
                    !success
                )
                results.add(
                    BatchItemResult(index, item.displayName, mode, success, out, item.size, length, null, result.second)
                )
            }
            isCompressing.value = false
            // 清理探测与删帧产生的临时文件
            withContext(Dispatchers.IO) {
                // Final outputs are named batch_… and are kept; only search probes and frame-drop
                // intermediates are removed.
                File(getBatchCacheDir(activity)).listFiles()?.forEach { file ->
                    if (file.name.startsWith("probe_") || file.name.startsWith("drop_")) {
                        file.delete()
                    }
                }
            }
            if (cancelled.get()) {
                onCancelled()
                return@launch
            }
            // One successful item is enough to report the batch as finished; the limit passed on
            // is 0 when the size limit was off.
            if (results.isNotEmpty() && results.any { it.success }) {
                onFinished(ArrayList(results), if (sizeLimitEnabled.value) sizeLimitKb.value else 0L)
                return@launch
            }
            onFailed()
        }
    }

    // ── 删帧准备 ──
    /** 删帧准备。若可行则返回删帧后临时文件，否则返回原始文件路径。 */
    suspend fun prepareInput(
        context: Context,
        params: BatchParams,
        item: InputItem
    ): String {
        // Frame dropping needs both a drop level and decoded GIF info; if either is missing or the
        // drop fails, the caller compresses the untouched cached copy.
        if (params.dropLevel == null || item.info == null) return item.path
        val cacheDir = getBatchCacheDir(context)
        val out = "$cacheDir/drop_${System.currentTimeMillis()}.gif"
        val ok = BatchGifCompressor.dropFrames(params, item.info, item.path, out)
        return if (ok) out else item.path
    }

    // ── 二分搜索核心 ──
    /**
     * 在压缩等级上二分搜索满足体积上限、且输出尽量接近上限的参数；
     * 找不到时退回到超限但输出最小的参数。
     */
    suspend fun searchParams(
        context: Context,
        item: InputItem,
        constraints: BatchConstraints,
        index: Int,
        mode: String,
        onProgress: (Int) -> Unit
    ): BatchParams? {
        // The search range runs from 30 up to 100, depending on which constraint options are on.
        var maxLevel = if (constraints.dropOn) 60 else 30
        if (constraints.ditherOn) maxLevel += 40
        val sizeLimitBytes = 1024L * constraints.sizeKB
        var hi = maxLevel

        // 按目标体积与原体积之比估计起始等级
        val ratio = sizeLimitBytes.toFloat() / item.size
        var start = when {
            ratio >= 0.9f -> 5
            ratio >= 0.8f -> 15
            ratio >= 0.7f -> 25
            ratio >= 0.6f -> 35
            ratio >= 0.5f -> 45
            ratio >= 0.4f -> 55
            else -> 65
        }
        if (start > maxLevel) start = maxLevel

        // best keeps the largest output that fits the limit; fallback keeps the smallest output
        // that still exceeds it.
        var best: BatchParams? = null
        var bestSize = 0L
        var fallback: BatchParams? = null
        var fallbackSize = Long.MAX_VALUE
        var tries = 0

        /** 评估某个参数下压缩输出大小，并更新最优与兜底参数 */
        suspend fun evaluateParams(params: BatchParams): Long? {
            // Counts every trial, failed ones included; the count also makes each probe file name
            // unique within this item.
            val round = ++tries
            onProgress(round)
            val input = prepareInput(context, params, item)
            val tempOut = "${getBatchCacheDir(context)}/probe_${index}_${tries}.gif"
            val result = if (mode == "old") {
                BatchGifCompressor.runOld(context, input, tempOut, params)
            } else {
                BatchGifCompressor.runNew(input, tempOut, params) { _, _ -> }
            }
            // A failed trial cleans up its files and returns null, leaving best and fallback
            // unchanged.
            if (!result.first) {
                File(tempOut).delete()
                if (input != item.path) File(input).delete()
                return null
            }
            val size = File(tempOut).length()
            File(tempOut).delete()
            if (input != item.path) File(input).delete()
            if (size <= sizeLimitBytes) {
                if (best == null || size > bestSize) {
                    best = params
                    bestSize = size
                }
            } else if (size < fallbackSize) {
                fallback = params
                fallbackSize = size
            }
            return size
        }

        var lo = 0
        var lastSize = Long.MAX_VALUE
        var stalls = 0

        // If the very first trial fails, best and fallback are both still null, so the item is
        // reported as failed.
        val firstSize = evaluateParams(BatchGifCompressor.buildParams(start, constraints))
            ?: return best ?: fallback
        if (firstSize <= sizeLimitBytes) {
            // When the first trial fits, bestSize equals its size; with 2,048,000 bytes allowed, a
            // 1,945,600-byte result is within the 204,800-byte margin and is accepted at once.
            if (sizeLimitBytes - bestSize < sizeLimitBytes * 0.1) return best
            // Output that fits leaves room to search lower levels for a larger result closer to
            // the limit; output over the limit moves the search to higher levels.
            hi = start - 1
        } else {
            lastSize = firstSize
            lo = start + 1
        }

        // 主循环：输出不超限时降低等级，超限时提高等级；连续三次未变小则停止
        while (lo <= hi && tries < 15) {
            if (cancelled.get()) return best ?: fallback
            val mid = (lo + hi) / 2
            val size = evaluateParams(BatchGifCompressor.buildParams(mid, constraints))
            if (size == null) {
                // A failed trial is treated like a fit and discards the upper half of the range.
                hi = mid - 1
                continue
            }
            if (size <= sizeLimitBytes) {
                if (best != null && sizeLimitBytes - bestSize < sizeLimitBytes * 0.1) break
                hi = mid - 1
            } else {
                // Counts consecutive over-limit results that are no smaller than the previous
                // over-limit one; three in a row end the search.
                if (size >= lastSize) {
                    stalls++
                    if (stalls >= 3) break
                } else {
                    stalls = 0
                }
                lo = mid + 1
                lastSize = size
            }
        }

        // 仍未满足时，尝试最高等级
        if (best == null && tries < 16) {
            // The result is not used directly; evaluateParams records it in best or fallback.
            evaluateParams(BatchGifCompressor.buildParams(maxLevel, constraints))
        }

        // Downscaling is tried only when the item was not already scaled by the user's resize
        // setting.
        if (best != null || constraints.scalePercent < 100) return best ?: fallback

        // 未缩放时依次尝试缩小尺寸
        val base = BatchGifCompressor.buildParams(maxLevel, constraints)
        // Keeps the maximum level and shrinks dimensions step by step, stopping at the first fit
        // or when the trial cap is reached.
        for (scale in intArrayOf(75, 50, 30)) {
            if (tries >= 15 || best != null) break
            evaluateParams(BatchParams(base.optimizeLevel, base.lossy, base.colors, scale, base.dropLevel))
        }

        // With no fit at all, the smallest over-limit params are returned; the caller then runs
        // them and marks the item failed if the output is still too large.
        return best ?: fallback
    }
}
