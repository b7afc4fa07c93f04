/*
 * Keeps the frame lists for a frame-management screen, imports pictures and GIF frames from URIs
 * as PNG files in a temporary folder under workDir, and, on finish, moves those files into the
 * frames folder and deletes the files of original frames that are no longer shown. workDir must be
 * set before either entry point runs, since both build their paths from it. sourceFrames is only
 * read here, while importImages inserts into displayFrames. Both entry points launch in
 * viewModelScope, raise busy while the disk work runs on the IO dispatcher, and report their
 * outcome through eventFlow. Import writes under workDir/import_temp/frames, and finalize finds
 * those files by the "import_temp" substring before removing that whole folder.
 */
package com.garvelia.gif.feature.gifmaker

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lorretec.LogUtils
import com.lorretec.utils.BitmapUtils
import com.garvelia.common.ImageCacheUtils
import com.garvelia.gif.feature.gifmaker.view.FrameSource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifDecoder
import pl.droidsonroids.gif.InputSource
import unnamed.MiscUtils

class FrameManageViewModel(application: Application) : AndroidViewModel(application) {

    /** 原始帧列表（进入时存在，退出时清理未使用的文件） */
    val sourceFrames = ArrayList<FrameSource>()

    /** 显示帧列表（可修改） */
    val displayFrames = ArrayList<FrameSource>()

    /** 全局暂存目录 */
    var workDir: String = ""

    val _ready = MutableStateFlow(false)
    val ready: StateFlow<Boolean> = _ready.asStateFlow()

    /**
     * Within this class it is only ever set to true, after an import that added at least one
     * frame.
     */
    val _hasFrames = MutableStateFlow(false)
    val hasFrames: StateFlow<Boolean> = _hasFrames.asStateFlow()

    val _selectedIndex = MutableStateFlow(-1)
    val selectedIndex: StateFlow<Int> = _selectedIndex.asStateFlow()

    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped; the buffer lets up to
     * seven events wait for a slow collector before emit suspends.
     */
    private val _events = MutableSharedFlow<FrameManageEvent>(extraBufferCapacity = 7)
    val eventFlow: SharedFlow<FrameManageEvent> = _events.asSharedFlow()

    sealed class FrameManageEvent {
        // Carries the list given to finalizeAndReturn as it was passed.
        data class FinalizeDone(val frames: ArrayList<FrameSource>) : FrameManageEvent()
        // totalSize is the displayFrames size after insertion, e.g. inserting 3 frames at index 2
        // into 5 frames gives (2, 3, 8).
        data class FramesImported(val insertIndex: Int, val count: Int, val totalSize: Int) : FrameManageEvent()
        data class ImportFailed(val errorMessage: String) : FrameManageEvent()
    }

    /**
     * Used both for the outcome of one URI and for the whole import; the first Error ends the
     * import.
     */
    sealed class ImportResult {
        data class Success(val frames: ArrayList<FrameSource>) : ImportResult()
        data class Error(val errorMessage: String) : ImportResult()
    }

    /**
     * 完成帧管理编辑：清理孤立文件、迁移新增帧、返回结果。
     */
    fun finalizeAndReturn(frames: ArrayList<FrameSource>) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so busy changes there while only the
            // file work moves to IO.
            _busy.value = true
            withContext(Dispatchers.IO) {
                // 清理原始帧中未被使用的文件
                val origPaths = sourceFrames.map { it.imagePath }.toSet()
                val retainedPaths = displayFrames.map { it.imagePath }.toSet()
                val orphaned = origPaths - retainedPaths
                LogUtils.info("FrameManageViewModel: deleteOrphanedFiles, srcPaths=${origPaths.size}, activePaths=${retainedPaths.size}, orphaned=${orphaned.size}")
                for (path in orphaned) {
                    try {
                        val file = File(path)
                        if (file.exists()) {
                            // The result of delete is not checked; only an exception is logged.
                            file.delete()
                            LogUtils.info("FrameManageViewModel: deleted orphaned file $path")
                        }
                    } catch (e: Exception) {
                        MiscUtils.logMessage("FrameManageViewModel: deleteOrphanedFiles: ", e.message)
                    }
                }

                // 移动新增帧到 workDir 下的帧目录
                val framesDir = ImageCacheUtils.getFramesDir(File(workDir))
                for (source in displayFrames) {
                    // Every frame still under import_temp is moved, enabled or not, so none keeps
                    // a path inside the directory that is deleted at the end of this block.
                    if (!source.imagePath.contains("import_temp")) continue
                    try {
                        val srcImageFile = File(source.imagePath)
                        if (!srcImageFile.exists()) {
                            LogUtils.warn("FrameManageViewModel: srcImageFile not exists: ${srcImageFile.absolutePath}")
                            continue
                        }
                        var frameFile = File(framesDir, srcImageFile.name)
                        // If the target name already exists, a new unique name is used; a failed
                        // rename falls back to a copy.
                        if (frameFile.exists()) {
                            // createTempFile creates an empty file whose name puts generated
                            // characters between the prefix and the suffix, e.g. "cat_0042.png"
                            // becomes "cat_0042_<generated>.png", so frames with clashing names
                            // keep separate files.
                            frameFile = File.createTempFile(srcImageFile.nameWithoutExtension + "_", "." + srcImageFile.extension, framesDir)
                        }
                        val renameResult = srcImageFile.renameTo(frameFile)
                        LogUtils.info("FrameManageViewModel: renameTo result=$renameResult, target=${frameFile.absolutePath}")
                        // After a copy, the source file remains and is removed with import_temp at
                        // the end of this block.
                        if (!renameResult) srcImageFile.copyTo(frameFile, overwrite = true)
                        // The FrameSource is updated in place, so every list holding this object
                        // sees the new path.
                        source.imagePath = frameFile.absolutePath
                    } catch (e: Exception) {
                        MiscUtils.logMessage("FrameManageViewModel: moveAddedFramesToWorkDir: ", e.message)
                    }
                }

                // 删除 import_temp 目录
                val importTempDir = File(workDir, "import_temp")
                // Removes whatever is still in import_temp, including copy sources and files of
                // imported frames that were dropped from displayFrames.
                if (importTempDir.exists()) importTempDir.deleteRecursively()
            }
            _busy.value = false
            // Emitted after busy is cleared.
            _events.emit(FrameManageEvent.FinalizeDone(frames))
        }
    }

    /**
     * 从 URI 列表导入图片或 GIF 动画，提取为 PNG 帧后插入到 displayFrames。
     *
     * @param uris 选中的图片 URI 列表
     * @param insertIndex 插入位置
     */
    fun importImages(uris: List<Uri>, insertIndex: Int) {
        viewModelScope.launch {
            _busy.value = true
            val importTempDir = File(workDir, "import_temp")
            val tempDir = File(importTempDir, "frames")
            // The temp folder is created on the calling thread, before the switch to IO.
            if (!tempDir.exists()) tempDir.mkdirs()

            val result = withContext(Dispatchers.IO) {
                val frames = ArrayList<FrameSource>()
                for (uri in uris) {
                    // getType can return null, and an empty MIME type then relies on the ".gif"
                    // check below.
                    val mimeType = getApplication<Application>().contentResolver.getType(uri) ?: ""
                    val isGif = mimeType.equals("image/gif", ignoreCase = true)
                            || uri.toString().lowercase().endsWith(".gif")

                    val result: ImportResult = if (isGif) {
                        val input = InputSource.UriSource(getApplication<Application>().contentResolver, uri)
                        val gifDecoder = try {
                            GifDecoder(input)
                        } catch (e: Exception) {
                            LogUtils.error("FrameManageViewModel: cannot open GIF: " + e.message)
                            // Returning from withContext stops the whole import, so frames already
                            // extracted from earlier URIs are not inserted, although their files
                            // stay in the temp folder.
                            return@withContext ImportResult.Error(getApplication<Application>().getString(R.string.garvelia_gif_gifmaker_tip_load_failed, uri.lastPathSegment))
                        }
                        val nFrames = gifDecoder.numberOfFrames
                        // 所有帧复用同一个位图解码
                        val reusableBitmap = Bitmap.createBitmap(gifDecoder.width, gifDecoder.height, Bitmap.Config.ARGB_8888)
                        val gifFrames = ArrayList<FrameSource>()
                        try {
                            for (i in 0 until nFrames) {
                                gifDecoder.seekToFrame(i, reusableBitmap)
                                val name = buildTempFileName(uri, i, true)
                                gifFrames.add(saveFrameToTemp(reusableBitmap, tempDir, name))
                            }
                            ImportResult.Success(gifFrames)
                        } catch (e: Exception) {
                            LogUtils.error("FrameManageViewModel: extractGifToTemp: " + e.message)
                            ImportResult.Error(e.message ?: getApplication<Application>().getString(R.string.garvelia_gif_hint_unknown_error))
                        } finally {
                            // Runs on both success and failure, so the decoder is released
                            // whatever the frame loop does.
                            gifDecoder.recycle()
                        }
                    } else {
                        try {
                            val stream = getApplication<Application>().contentResolver.openInputStream(uri)
                                ?: return@withContext ImportResult.Error(getApplication<Application>().getString(R.string.garvelia_gif_gifmaker_tip_load_failed, uri.lastPathSegment))
                            val bitmap = BitmapFactory.decodeStream(stream)
                            stream.close()
                            if (bitmap == null) return@withContext ImportResult.Error(getApplication<Application>().getString(R.string.garvelia_gif_gifmaker_tip_load_failed, uri.lastPathSegment))
                            // For a rotation of 90 or 270, the matrix swaps the saved width and
                            // height, e.g. 4000x3000 is saved as 3000x4000.
                            val rotation = BitmapUtils.getExifRotation(getApplication<Application>().contentResolver, uri)
                            val rotated: Bitmap = if (rotation != 0) {
                                val matrix = Matrix()
                                matrix.postRotate(rotation.toFloat())
                                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                            } else bitmap
                            val name = buildTempFileName(uri, 0, false)
                            val frame = saveFrameToTemp(rotated, tempDir, name)
                            ImportResult.Success(arrayListOf(frame))
                        } catch (e: Exception) {
                            LogUtils.error("FrameManageViewModel: extractImageToTemp: " + e.message)
                            ImportResult.Error(e.message ?: getApplication<Application>().getString(R.string.garvelia_gif_hint_unknown_error))
                        }
                    }
                    // Successful URIs add their frames in input order; the first failure returns
                    // that Error and discards the rest.
                    when (result) {
                        is ImportResult.Success -> frames.addAll(result.frames)
                        is ImportResult.Error -> return@withContext result
                    }
                }
                ImportResult.Success(frames)
            }
            _busy.value = false
            when (result) {
                is ImportResult.Success -> {
                    // An empty URI list gives an empty Success, and no event is emitted.
                    if (result.frames.isNotEmpty()) {
                        // insertIndex must be between 0 and the current size, or addAll throws.
                        displayFrames.addAll(insertIndex, result.frames)
                        _hasFrames.value = true
                        LogUtils.info("FrameManageViewModel: after add, displayFrames=${displayFrames.size}")
                        _events.emit(FrameManageEvent.FramesImported(insertIndex, result.frames.size, displayFrames.size))
                    }
                }
                is ImportResult.Error -> _events.emit(FrameManageEvent.ImportFailed(result.errorMessage))
            }
        }
    }

    companion object {
        /**
         * Worked example: segment "photos/My Cat.jpg" gives "My Cat.jpg", then "My_Cat_jpg" (at
         * most 20 chars), then "My_Cat_jpg_0042.png", or "My_Cat_jpg_0042_3.png" for GIF frame 3.
         */
        private fun buildTempFileName(uri: Uri, frameIndex: Int, isGif: Boolean): String {
            val lastSegment = uri.lastPathSegment ?: "image"
            val url = lastSegment.substringAfterLast('/', lastSegment).trim()
            val base = url.replace(Regex("[^a-zA-Z0-9_-]"), "_").take(20)
            // Math.random() * 10000 truncates to 0..9999, padded to four digits.
            val rnd = String.format("%04d", (Math.random() * 10000).toInt())
            return if (isGif) "${base}_${rnd}_$frameIndex.png"
            else "${base}_$rnd.png"
        }

        /**
         * When writing fails, the error is logged and rethrown.
         */
        private fun saveFrameToTemp(bitmap: Bitmap, tempDir: File, fileName: String): FrameSource {
            val file = File(tempDir, fileName)
            try {
                FileOutputStream(file).apply {
                    val written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                    // The stream is closed before the compress result is checked, so a failed
                    // compress leaves a partial file on disk but no open handle.
                    flush(); close()
                    if (!written) throw IOException("PNG compress failed: ${file.absolutePath}")
                }
            } catch (e: Exception) {
                MiscUtils.logMessage("FrameManageViewModel: saveFrameToTemp: ", e.message)
                throw e
            }
            // The returned frame holds the absolute path of the written PNG.
            return FrameSource(file.absolutePath)
        }
    }
}
