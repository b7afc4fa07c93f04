/*
 * Copies a chosen GIF into an app cache folder and reverses a GIF in the background, publishing
 * state to the UI through flows. copyToCacheAndGetUri raises isLoading, copies on the IO
 * dispatcher, then writes the cached file's Uri, or null on any failure, to outputUri. reverseGif
 * stores its job in currentJob, resets progress, and runs GifReverse on IO while a listener turns
 * index progress into a percentage. It then clears isReversing and emits the GifResult once on
 * resultEvents.
 */
package com.garvelia.gif.feature

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lorretec.AndroidStorage
import com.lorretec.LogUtils
import com.lorretec.UriUtils
import com.garvelia.common.OnIndexProgressChangeListener
import com.garvelia.common.model.GifResult
import com.garvelia.gif.GifReverse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class GifEditorViewModel(application: Application) : AndroidViewModel(application) {

    val _sourceUri = MutableStateFlow<Uri?>(null)
    val sourceUri: StateFlow<Uri?> = _sourceUri.asStateFlow()

    private val _qualityPercent = MutableStateFlow(50f)
    val qualityPercent: StateFlow<Float> = _qualityPercent.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    val _outputUri = MutableStateFlow<Uri?>(null)
    val outputUri: StateFlow<Uri?> = _outputUri.asStateFlow()

    private val _isReversing = MutableStateFlow(false)
    val isReversing: StateFlow<Boolean> = _isReversing.asStateFlow()

    private val _reverseProgress = MutableStateFlow(0)
    val reverseProgress: StateFlow<Int> = _reverseProgress.asStateFlow()

    /**
     * With no replay or buffer, a result emitted while nothing collects is not kept.
     */
    private val _resultEvents = MutableSharedFlow<GifResult>()
    val resultEvents: SharedFlow<GifResult> = _resultEvents.asSharedFlow()

    /**
     * Each reverseGif call overwrites this with its newest job.
     */
    var currentJob: Job? = null

    fun copyToCacheAndGetUri(uri: Uri) {
        viewModelScope.launch {
            _isLoading.value = true
            // Move heavy IO to Dispatchers.IO
            val uri = withContext(Dispatchers.IO) {
                try {
                    val contentResolver = getApplication<Application>().contentResolver

                    // 1. Attempt to get real file name
                    var fileName = File(UriUtils.getFileName(contentResolver, uri)).name

                    // 2. If fileName is empty or not a plain name, fallback on timestamp
                    if (fileName.isEmpty() || fileName == "." || fileName == "..") {
                        fileName = "shared_${System.currentTimeMillis()}.gif"
                    }

                    LogUtils.debug("copyUriToCacheDir: fileName=$fileName")
                    // 3. Create destination file
                    val cacheDir = getApplication<Application>().cacheDir
                    val sharedDir = File(cacheDir, "gif_shared").apply { if (!exists()) mkdirs() }
                    val destFile = File(sharedDir, fileName)
                    LogUtils.debug("copyUriToCacheDir: destFile=${destFile.absolutePath}")
                    // 4. Copy the content into the destination file
                    val copiedFile = AndroidStorage.copyToFile(contentResolver, uri, destFile).getOrNull()
                    // 5. Return Uri if copy is successful
                    copiedFile?.let { Uri.fromFile(it) }
                } catch (e: Exception) {
                    LogUtils.error("copyUriToCacheDir failed: ${e.message}")
                    e.printStackTrace()
                    // Any exception ends as null, so outputUri becomes null and loading still ends
                    // below.
                    null
                }
            }

            _outputUri.value = uri
            _isLoading.value = false
        }
    }

    fun reverseGif(uri: Uri, fileName: String) {
        currentJob = viewModelScope.launch {
            _isReversing.value = true
            _reverseProgress.value = 0

            val result = withContext(Dispatchers.IO) {
                val listener = object : OnIndexProgressChangeListener {
                    override fun onIndexProgressChanged(current: Int, total: Int) {
                        // For example, current 3 of total 12 gives 25; a total of 0 gives 0 rather
                        // than dividing by zero.
                        val percent = if (total > 0) {
                            (current * 100f / total).toInt()
                        } else {
                            0
                        }
                        // Keeps the value in 0..100 even if current runs past total or is
                        // negative.
                        val clamped = percent.coerceIn(0, 100)
                        // StateFlow accepts value updates from any thread, so the listener can
                        // write here directly.
                        _reverseProgress.value = clamped
                    }
                }
                val processor = GifReverse(
                    context = getApplication(),
                    uri = uri,
                    fileName = fileName,
                    listener = listener,
                )
                // The GifResult returned here becomes the value of the withContext block.
                processor.reverseGif()
            }

            // Cleared before emitting, because emit may suspend until a collector takes the
            // result.
            _isReversing.value = false
            _resultEvents.emit(result)
        }
    }

    companion object {
    }
}
