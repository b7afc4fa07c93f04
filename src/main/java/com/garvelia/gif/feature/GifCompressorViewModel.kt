/*
 * Manages the state of a GIF compression screen. A picked content URI is copied into a private
 * cache folder and decoded into GifInfo, then compressed either with fixed custom parameters or by
 * an automatic compressor that aims at a target byte size. Each piece of state is a private
 * mutable flow exposed read-only, and one-off outcomes such as results and resets go out through
 * shared flows. The compressing and autoCompressing flags stop the two modes from running at once,
 * and both modes need loadInputGif to have set inputFile and inputInfo first. Outputs are written
 * into the same cache folder, which is wiped on each load or reset.
 */
package com.garvelia.gif.feature

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.github.calranix.gif.GifDropLevel
import com.lorretec.AndroidStorage
import com.lorretec.LogUtils
import com.lorretec.UriUtils
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.GifHelper
import com.garvelia.gif.core.AutoCompressConfig
import com.garvelia.gif.core.AutoGIFCompressor
import com.garvelia.gif.core.CompressExecutor
import com.garvelia.gif.core.CompressParams
import com.garvelia.gif.core.EvdetoCompressResult
import com.garvelia.gif.core.GifInfoDecoder
import com.garvelia.gif.feature.compress.StrategyInfo
import com.garvelia.gif.model.GifInfo
import com.garvelia.gif.utils.FilenameUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GifCompressorViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

        /**
         * Returns the instance scoped to storeOwner, so screens that share an owner also share
         * this state.
         */
        fun get(storeOwner: ViewModelStoreOwner): GifCompressorViewModel {
            return ViewModelProvider(storeOwner)[GifCompressorViewModel::class.java]
        }
    }

    private val inputFile = MutableStateFlow<File?>(null)
    val inputFileState = inputFile.asStateFlow()
    private val inputInfo = MutableStateFlow<GifInfo?>(null)
    val inputInfoState = inputInfo.asStateFlow()
    private val outputFile = MutableStateFlow<File?>(null)
    val outputFileState = outputFile.asStateFlow()
    private val outputInfo = MutableStateFlow<GifInfo?>(null)
    val outputInfoState = outputInfo.asStateFlow()
    private val inputLoading = MutableStateFlow(false)
    val inputLoadingState = inputLoading.asStateFlow()
    private val compressing = MutableStateFlow(false)
    val compressingState = compressing.asStateFlow()
    private val autoCompressing = MutableStateFlow(false)
    val autoCompressingState = autoCompressing.asStateFlow()
    /**
     * With no replay and no buffer, a result emitted while nothing is collecting is dropped rather
     * than kept for a later collector.
     */
    private val compressResults = MutableSharedFlow<EvdetoCompressResult>()
    val compressResultFlow = compressResults.asSharedFlow()
    private val resetSignals = MutableSharedFlow<Unit>(replay = 1)
    val resetSignalFlow = resetSignals.asSharedFlow()
    private val autoCompressResults = MutableSharedFlow<EvdetoCompressResult>()
    val autoCompressResultFlow = autoCompressResults.asSharedFlow()

    // auto compress progress
    private val progressPercent = MutableStateFlow(0)
    val progressPercentState = progressPercent.asStateFlow()
    private val statusMessage = MutableStateFlow<String?>(null)
    val statusMessageState = statusMessage.asStateFlow()
    private val strategy = MutableStateFlow<StrategyInfo?>(null)
    val strategyState = strategy.asStateFlow()
    private val previewFile = MutableStateFlow<File?>(null)
    val previewFileState = previewFile.asStateFlow()

    private val compressConfig = MutableStateFlow<AutoCompressConfig?>(null)
    val compressConfigState = compressConfig.asStateFlow()
    /**
     * Stays 0 until autoCompress stores the target of a run.
     */
    private val targetSize = MutableStateFlow(0L)
    val targetSizeState = targetSize.asStateFlow()

    // The custom tab starts at its first preset; the auto tab waits for the input's size.
    private val uiState = MutableStateFlow(CustomState(1, 10, 128, 100, null))
    val uiStateFlow = uiState.asStateFlow()

    private val frameDropState = MutableStateFlow(AutoState(0L, false, false))
    val frameDropStateFlow = frameDropState.asStateFlow()

    private val cacheDir: File = ImageCacheUtils.getOrCreateGifSubdir(application, "gif_compress")
    /**
     * Set on the IO thread while an automatic run is active and cleared after it ends, so
     * cancelCompression does nothing outside a run.
     */
    private var activeCompressor: AutoGIFCompressor? = null

    // The input is loaded only once per view model
    private var hasLoadedInput = false

    /**
     * Recreates the folder if something removed it, so every write below has a directory to land
     * in.
     */
    private val compressCacheDir: File
        get() {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            return cacheDir
        }

    /**
     * Deletes every earlier input copy and output, then leaves an empty folder, so files still
     * referenced by outputFile or previewFile stop existing.
     */
    fun recreateCacheDirectory() {
        if (cacheDir.exists()) {
            cacheDir.deleteRecursively()
        }
        cacheDir.mkdirs()
    }

    /**
     * Synchronized so two concurrent calls cannot both pass the hasLoadedInput check. Every later
     * call returns at once, even with a different uri.
     */
    @Synchronized
    fun loadInputGif(uri: Uri?) {
        if (hasLoadedInput) return
        hasLoadedInput = true

        viewModelScope.launch {
            inputLoading.value = true

            // The folder is cleared before the copy so the new input is the only file in it.
            recreateCacheDirectory()

            // A null uri skips the copy and leaves file null, which ends in the reset signal
            // below.
            val file = uri?.let {
                withContext(Dispatchers.IO) {
                    try {
                        copyUriToCache(uri)
                    } catch (e: Exception) {
                        LogUtils.error("loadInputGif copy failed: uri=$uri, ${e.message}")
                        null
                    }
                }
            }

            inputFile.value = file
            // Decoding runs even when file is null, and a null result here is treated as failure
            // below.
            inputInfo.value = withContext(Dispatchers.IO) {
                GifInfoDecoder.decodeFile(file)
            }

            inputLoading.value = false

            // Signals a reset when the copy failed or the file could not be read as a GIF. The
            // signal is replayed, so a screen that starts collecting after a fast failure still closes.
            if (file == null || inputInfo.value == null) {
                resetSignals.emit(Unit)
            }
        }
    }

    @Throws(IOException::class)
    private fun copyUriToCache(uri: Uri): File {
        val resolver = getApplication<Application>().contentResolver

        val outFile = File(compressCacheDir, cacheFileName(UriUtils.getFileName(resolver, uri)))

        resolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(outFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        return outFile
    }

    private fun cacheFileName(displayName: String?): String {
        // File(it).name keeps only the last path segment, so "a/b/x.gif" becomes "x.gif" and the
        // copy cannot leave the cache folder.
        val name = displayName?.let { File(it).name }
        // An empty name, "." or ".." would not name a file inside the folder, so a generated name
        // is used instead.
        return if (name.isNullOrEmpty() || name == "." || name == "..") FilenameUtils.generateFileName() else name
    }

    /**
     * Custom compression with the custom tab's settings: frames are dropped first when a drop
     * level is set, then evdeto optimizes with the level, lossy, colors and scale percent.
     */
    fun compress(compressLevel: Int, lossy: Int, colors: Int, resolution: Int, dropLevel: GifDropLevel?) {
        // The flag is set synchronously at the start of a run, before launch, so a second call
        // made right after this one already sees it and returns.
        if (compressing.value || autoCompressing.value) return

        val input = inputFile.value ?: return
        val inputInfo = inputInfo.value ?: return
        if (!input.exists()) return

        // The output goes into the cache folder, so the next load or reset deletes it too.
        val outFile = File(compressCacheDir, "out_" + FilenameUtils.generateFileName())
        compressing.value = true
        // The previous output is cleared first so observers never pair the new run with a stale
        // file.
        outputFile.value = null
        outputInfo.value = null

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                CompressExecutor(getApplication<Application>(), input, outFile, inputInfo, compressCacheDir)
                    .compress(CompressParams(compressLevel, lossy, colors, resolution, dropLevel))
            }

            // On failure, outputFile and outputInfo stay null and only the result is emitted.
            compressing.value = false
            if (result.success) {
                outputFile.value = outFile
                outputInfo.value = withContext(Dispatchers.IO) {
                    GifInfoDecoder.decodeFile(outFile)
                }
            }
            compressResults.emit(result)
        }
    }

    // auto compress
    fun autoCompress(target: Long, config: AutoCompressConfig) {
        if (compressing.value || autoCompressing.value) return

        val inputInfo = inputInfo.value ?: return
        val input = inputFile.value ?: return
        if (!input.exists()) return

        // config and target are stored before the run so the screen can show what the current run
        // is using.
        compressConfig.value = config
        targetSize.value = target

        val outFile = File(compressCacheDir, "out_" + FilenameUtils.generateFileName())

        autoCompressing.value = true
        outputFile.value = null
        outputInfo.value = null
        progressPercent.value = 0
        statusMessage.value = null
        strategy.value = null
        previewFile.value = null

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val compressor = AutoGIFCompressor(getApplication<Application>(), input, outFile, inputInfo, target, config)
                // Assigned inside the IO block so cancelCompression can reach the compressor while
                // compress() is still running.
                activeCompressor = compressor

                // These callbacks write to StateFlow values, which accept updates from any thread
                // the compressor reports on.
                compressor.callback = { percent, message ->
                    progressPercent.value = percent
                    statusMessage.value = message
                }
                compressor.strategyCallback = { info ->
                    strategy.value = info
                }
                // previewFile follows intermediate files during the run and is replaced by outFile
                // on success.
                compressor.resultCallback = { file ->
                    previewFile.value = file
                }

                compressor.compress()
            }

            // After a failure, previewFile keeps the last intermediate file that was reported, if
            // any.
            activeCompressor = null
            autoCompressing.value = false
            if (result.success) {
                outputFile.value = outFile
                previewFile.value = outFile
                outputInfo.value = withContext(Dispatchers.IO) {
                    GifInfoDecoder.decodeFile(outFile)
                }
            }
            autoCompressResults.emit(result)
        }
    }

    /**
     * Reaches only an automatic run, since custom compress never sets activeCompressor.
     */
    fun cancelCompression() {
        activeCompressor?.cancel()
    }

    fun resetCacheDirectory() {
        recreateCacheDirectory()
    }

    /** Saves the output into the gallery folder as fileName; null when the save fails. */
    fun export(file: File, fileName: String): Uri? {
        return AndroidStorage.saveFile(getApplication<Application>().contentResolver, file, GifHelper.getSaveFolderName(), fileName)
    }

    /**
     * Replaces the whole custom-tab state. The view model only stores it and never reads its
     * fields.
     */
    fun setUiState(uiState: CustomState) {
        this.uiState.value = uiState
    }

    fun setFrameDropState(frameDropState: AutoState) {
        this.frameDropState.value = frameDropState
    }
}
