package com.garvelia.gif.feature

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.github.calranix.gif.GIFOutputQuality
import com.github.calranix.gif.GifDropLevel
import com.garvelia.R
import com.garvelia.common.AppDirectories
import com.garvelia.gif.feature.compress.StrategyInfo
import db.AutoCompressConfig
import db.CommandExecutor
import db.CompressResult
import db.GifAutoCompressor
import db.GifInfoReader
import gifdrop.GifFrameDropper
import ic.GifCommandBuilder
import ic.GifInfo
import logging.Logger
import media.MediaUriHelper
import nc.FileNameGenerator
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

        const val DROP_FRAME_TEMP_NAME = "drop_frame_temp.gif"

        /**
         * Instances are scoped to the given owner, so callers sharing an owner share input,
         * results and cache.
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
    private val compressResults = MutableSharedFlow<CompressResult>()
    val compressResultFlow = compressResults.asSharedFlow()
    private val resetSignals = MutableSharedFlow<Unit>()
    val resetSignalFlow = resetSignals.asSharedFlow()
    private val autoCompressResults = MutableSharedFlow<CompressResult>()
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
    private val targetSize = MutableStateFlow(0L)
    val targetSizeState = targetSize.asStateFlow()

    private val uiState = MutableStateFlow(CompressUiState())
    val uiStateFlow = uiState.asStateFlow()

    private val frameDropState = MutableStateFlow(FrameDropState())
    val frameDropStateFlow = frameDropState.asStateFlow()

    private val cacheDir: File = AppDirectories.gifCompressDir(application)
    private var activeCompressor: GifAutoCompressor? = null

    // The input is loaded only once per view model
    private var hasLoadedInput = false

    /**
     * Recreates the directory on access if it was deleted since.
     */
    private val compressCacheDir: File
        get() {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            return cacheDir
        }

    fun recreateCacheDirectory() {
        if (cacheDir.exists()) {
            cacheDir.deleteRecursively()
        }
        cacheDir.mkdirs()
    }

    @Synchronized
    fun loadInputGif(uri: Uri?) {
        if (hasLoadedInput) return
        hasLoadedInput = true

        viewModelScope.launch {
            inputLoading.value = true

            // Wipes every file cached by earlier runs before the new input is copied in.
            recreateCacheDirectory()

            val file = uri?.let {
                withContext(Dispatchers.IO) {
                    try {
                        copyUriToCache(uri)
                    } catch (e: Exception) {
                        Logger.error("loadInputGif copy failed: uri=$uri, ${e.message}")
                        null
                    }
                }
            }

            inputFile.value = file
            inputInfo.value = withContext(Dispatchers.IO) {
                GifInfoReader.read(file)
            }

            inputLoading.value = false

            // Signals a reset when the copy failed or the file could not be read as a GIF. The
            // shared flow has no replay, so an emit with no active collector is lost.
            if (file == null || inputInfo.value == null) {
                resetSignals.emit(Unit)
            }
        }
    }

    @Throws(IOException::class)
    private fun copyUriToCache(uri: Uri): File {
        val resolver = getApplication<Application>().contentResolver

        val info = MediaUriHelper.queryInfo(resolver, uri)

        val outFile = File(compressCacheDir, cacheFileName(info?.displayName))

        // If the resolver returns no stream, nothing is written, yet the path is still returned.
        resolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(outFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        return outFile
    }

    private fun cacheFileName(displayName: String?): String {
        // Keeps only the last path segment so the copy stays inside the cache directory, e.g.
        // "a/b/c.gif" becomes "c.gif"; empty, "." and ".." fall back to a generated name.
        val name = displayName?.let { File(it).name }
        return if (name.isNullOrEmpty() || name == "." || name == "..") FileNameGenerator.generate("gif") else name
    }

    fun compress(width: Int, height: Int, frameRate: Int, colorCount: Int, dropLevel: GifDropLevel?) {
        // Manual and auto compression share the cache and output state, so only one may run at a
        // time.
        if (compressing.value || autoCompressing.value) return

        val input = inputFile.value ?: return
        val inputInfo = inputInfo.value ?: return
        // The input can vanish if resetCacheDirectory wiped the cache after loading.
        if (!input.exists()) return

        val outFile = File(compressCacheDir, FileNameGenerator.generate("gif"))
        compressing.value = true
        // Clears the previous result so a stale output is not shown while this run is in progress.
        outputFile.value = null
        outputInfo.value = null

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                if (dropLevel != null) {
                    // drop frames
                    dropFrames(input, inputInfo, outFile, dropLevel, width, height, frameRate, colorCount)

                } else {
                    // convert
                    convertFiles(input, outFile, width, height, frameRate, colorCount)
                }
            }

            compressing.value = false
            if (result.isSuccess) {
                outputFile.value = outFile
                outputInfo.value = withContext(Dispatchers.IO) {
                    GifInfoReader.read(outFile)
                }
            }
            compressResults.emit(result)
        }
    }

    private fun dropFrames(input: File, inputInfo: GifInfo, output: File, dropLevel: GifDropLevel, width: Int, height: Int, reduceFrameRate: Int, outputQuality: Int): CompressResult {
        val dropFrameFile = File(compressCacheDir, DROP_FRAME_TEMP_NAME)
        // Deleting the fixed-name temp file first makes its existence afterwards the only success
        // test for the frame dropper.
        if (dropFrameFile.exists()) {
            dropFrameFile.delete()
        }

        // The frame-rate argument picks the quality tier: 256 or more gives HIGH, 85 or less gives
        // LOW, e.g. 100 gives MEDIUM.
        val ioQuality = if (reduceFrameRate >= 256) GIFOutputQuality.HIGH
            else if (reduceFrameRate <= 85) GIFOutputQuality.LOW
            else GIFOutputQuality.MEDIUM

        GifFrameDropper.dropFrames(input.absolutePath, dropFrameFile.absolutePath, dropLevel, ioQuality, inputInfo.frameCount) { i -> logDroppedFrame(i) }

        return if (dropFrameFile.exists()) {
            val commandBuilder = GifCommandBuilder(dropFrameFile.absolutePath, output.absolutePath, width, height, reduceFrameRate, outputQuality, false, false)
            val command = commandBuilder.build()
            Logger.debug("final commad: ${command.joinToString(" ")}")
            CommandExecutor.execute(getApplication<Application>(), command)

        } else {
            Logger.debug("dropGifFile failed.")
            // An empty path with a false flag reports failure without running the command.
            CompressResult("", false, getApplication<Application>().getString(R.string.msg_drop_frames_failed))
        }
    }

    private fun convertFiles(input: File, output: File, width: Int, height: Int, reduceFrameRate: Int, outputQuality: Int): CompressResult {
        val commandBuilder = GifCommandBuilder(input.absolutePath, output.absolutePath, width, height, reduceFrameRate, outputQuality, false, false)
        val command = commandBuilder.build()
        Logger.debug("final commad: ${command.joinToString(" ")}")
        return CommandExecutor.execute(getApplication<Application>(), command)
    }

    private fun logDroppedFrame(i: Int) {
        Logger.debug("drop gif: $i")
    }

    // auto compress
    fun autoCompress(target: Long, config: AutoCompressConfig) {
        if (compressing.value || autoCompressing.value) return

        val inputInfo = inputInfo.value ?: return
        val input = inputFile.value ?: return
        if (!input.exists()) return

        compressConfig.value = config
        targetSize.value = target

        val outFile = File(compressCacheDir, FileNameGenerator.generate("gif"))

        autoCompressing.value = true
        outputFile.value = null
        outputInfo.value = null
        progressPercent.value = 0
        statusMessage.value = null
        strategy.value = null
        previewFile.value = null

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val compressor = GifAutoCompressor(getApplication<Application>(), input, outFile, inputInfo, target, config)
                // Stored so cancelCompression can reach the running compressor; a cancel before
                // this point has nothing to act on.
                activeCompressor = compressor

                // Listeners may fire on the IO thread; writing a MutableStateFlow value is
                // thread-safe.
                compressor.setOnProgressListener { percent, message ->
                    progressPercent.value = percent.toInt()
                    statusMessage.value = message
                }
                compressor.setOnStrategyListener { info ->
                    strategy.value = info
                }
                compressor.setOnPreviewListener { file ->
                    previewFile.value = file
                }

                compressor.compress()
            }

            // Cleared once compress() returns, whether it succeeded, failed or was cancelled.
            activeCompressor = null
            autoCompressing.value = false
            if (result.isSuccess) {
                outputFile.value = outFile
                // Replaces the last intermediate preview with the final output.
                previewFile.value = outFile
                outputInfo.value = withContext(Dispatchers.IO) {
                    GifInfoReader.read(outFile)
                }
            }
            autoCompressResults.emit(result)
        }
    }

    fun cancelCompression() {
        activeCompressor?.cancel()
    }

    fun resetCacheDirectory() {
        recreateCacheDirectory()
    }

    fun setUiState(uiState: CompressUiState) {
        this.uiState.value = uiState
    }

    fun setFrameDropState(frameDropState: FrameDropState) {
        this.frameDropState.value = frameDropState
    }
}
