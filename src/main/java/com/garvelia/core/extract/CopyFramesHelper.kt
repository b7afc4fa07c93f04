/*
 * Saves image frame files into the device gallery through MediaStoreHelper on the IO dispatcher,
 * calling onProgress with a percentage after each frame. copyFilesToUri inserts each file
 * unchanged, while copyFilesWithOptions re-encodes frames through convertAndSaveFile unless the
 * target is PNG and the file already has a png extension. Conversion decodes the file to a bitmap,
 * compresses it into a cache file, inserts that file, then deletes it. A frame that fails is
 * skipped, so the returned list can be shorter than the input.
 */
package com.garvelia.core.extract

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.garvelia.gif.feature.dialog.ExportOptions
import com.garvelia.gif.feature.dialog.ImageFormat
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import t6.FileNames
import y1.Logger
import y1.MediaStoreHelper

/**
 * 拷贝帧到相册的辅助对象，支持格式转换和进度回调。
 */
object CopyFramesHelper {
    /** 将源文件转换为目标格式后保存到 MediaStore。 */
    private fun convertAndSaveFile(
        context: Context,
        sourceFile: File,
        options: ExportOptions,
        displayName: String
    ): Uri? {
        // A file that BitmapFactory cannot decode returns null here, so the caller skips that
        // frame.
        val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath) ?: return null
        // The temporary file takes the source base name plus the chosen format's extension, so the
        // same name is reused when one source is converted again.
        val tempConvertedFile = File(
            context.cacheDir,
            "${sourceFile.nameWithoutExtension}${options.format.extension}"
        )
        try {
            FileOutputStream(tempConvertedFile).use { out ->
                val compressFormat = when (options.format) {
                    ImageFormat.PNG -> Bitmap.CompressFormat.PNG
                    ImageFormat.JPG -> Bitmap.CompressFormat.JPEG
                    ImageFormat.WEBP -> Bitmap.CompressFormat.WEBP
                }
                // PNG is lossless, so quality is fixed at 100, while JPG and WEBP use
                // options.quality.
                val quality = if (options.format == ImageFormat.PNG) 100 else options.quality
                bitmap.compress(compressFormat, quality, out)
            }
            val uri = MediaStoreHelper.insertImage(context.contentResolver, tempConvertedFile, displayName)
            tempConvertedFile.delete()
            return uri
        } catch (e: Exception) {
            Logger.e("convertAndSaveFile error: ${e.message}")
            // The temporary file is deleted on failure as well, so conversions leave no file
            // behind in the cache.
            tempConvertedFile.delete()
            return null
        } finally {
            // Recycles the bitmap after both success and failure, once the compressed bytes are
            // written.
            bitmap.recycle()
        }
    }

    /** 批量拷贝帧列表到相册，不进行格式转换。 */
    suspend fun copyFilesToUri(
        context: Context,
        frames: List<File>,
        onProgress: (Int) -> Unit
    ): List<Uri> = withContext(Dispatchers.IO) {
        if (frames.isEmpty()) return@withContext emptyList()
        val resolver = context.contentResolver
        val prefix = FileNames.suffix(context)
        val resultUris = mutableListOf<Uri>()
        frames.forEachIndexed { index, file ->
            ensureActive()
            val uri = MediaStoreHelper.insertImage(resolver, file, prefix)
            if (uri != null) resultUris.add(uri)
            // With 3 frames this reports 33, 66, then 100, and it reports even when the insert
            // failed.
            onProgress(((index + 1).toFloat() / frames.size * 100).toInt())
        }
        resultUris
    }

    /** 批量拷贝并转换帧列表。目标为 PNG 且源文件已是 PNG 时直接复制。 */
    suspend fun copyFilesWithOptions(
        context: Context,
        frames: List<File>,
        options: ExportOptions,
        onProgress: (Int) -> Unit
    ): List<Uri> = withContext(Dispatchers.IO) {
        if (frames.isEmpty()) return@withContext emptyList()
        val resolver = context.contentResolver
        val prefix = FileNames.suffix(context)
        val resultUris = mutableListOf<Uri>()
        frames.forEachIndexed { index, file ->
            ensureActive()
            val uri = if (options.format == ImageFormat.PNG) {
                // Lowercasing lets a file ending in .PNG be inserted directly as well.
                if (file.extension.lowercase() == "png") {
                    MediaStoreHelper.insertImage(resolver, file, prefix)
                } else {
                    convertAndSaveFile(context, file, options, prefix)
                }
            } else {
                convertAndSaveFile(context, file, options, prefix)
            }
            if (uri != null) resultUris.add(uri)
            onProgress(((index + 1).toFloat() / frames.size * 100).toInt())
        }
        resultUris
    }
}
