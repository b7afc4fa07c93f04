/*
 * Holds the batch result list as Compose state and copies each successful output file into the
 * gallery. saveToGallery runs on viewModelScope, so it outlives configuration changes. The copying
 * runs on the IO dispatcher, and the saving flag is cleared and the count reported only after that
 * work returns. The owning activity sets loaded so that it fills results only once.
 */
package com.garvelia.gif.feature.batch

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorretec.LogUtils
import com.lorretec.StorageSaveUtils
import com.garvelia.gif.GifHelper
import com.garvelia.gif.core.batch.BatchItemResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 批量压缩结果页 ViewModel，管理结果数据和保存操作。
 * 保存返回的文件路径到相册。
 */
class BatchResultViewModel : ViewModel() {

    val results = mutableStateListOf<BatchItemResult>()
    val isSaving = mutableStateOf(false)

    /** 是否已加载过数据，防止旋转后重复覆盖 */
    var loaded = false

    /** 将成功的结果文件保存到相册，完成后回调已保存的数量 */
    fun saveToGallery(context: Context, onFinished: (Int) -> Unit) {
        viewModelScope.launch {
            val folderPath = GifHelper.getSaveFolderPath2()
            // The successful results are filtered before the switch to IO, so the loop works on
            // this snapshot rather than on the live state list.
            val successResults = results.filter { it.success }
            var count = 0

            withContext(Dispatchers.IO) {
                for (result in successResults) {
                    try {
                        val outputFile = File(result.outputPath)
                        // A missing file is skipped without being counted or logged, and a null
                        // Uri is not counted either; for example, 5 successes with one missing
                        // file and one null Uri give 3.
                        if (!outputFile.exists()) continue

                        val savedUri = StorageSaveUtils.saveFileToGallery(
                            context.contentResolver, outputFile, folderPath
                        )
                        if (savedUri != null) {
                            count++
                        }
                    } catch (e: Exception) {
                        // A failure on one file is logged and the loop moves on to the next file.
                        LogUtils.error("GifBatchResult: save failed ${result.displayName}: ${e.message}")
                    }
                }
            }
            // This runs after withContext returns, back on viewModelScope's main dispatcher, so
            // onFinished can update the UI.
            isSaving.value = false
            onFinished(count)
        }
    }
}
