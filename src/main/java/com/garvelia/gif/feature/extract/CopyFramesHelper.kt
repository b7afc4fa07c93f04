/*
 * Shows extracted frame files as selectable thumbnails (ExtractFrameDisplayAdapter) and copies the
 * chosen files into a gallery folder on the IO dispatcher, reporting progress after each file. If
 * the chosen format is PNG and the file's extension is already png, the file goes straight to
 * StorageSaveUtils.saveFileToGallery. Otherwise convertAndSaveFile decodes it, re-encodes it into
 * a temporary file in the cache directory, saves that copy and then deletes it. Only files that
 * yield a non-null Uri are returned, so the result can be shorter than the input.
 */
package com.garvelia.gif.feature.extract

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.lorretec.LogUtils
import com.lorretec.StorageSaveUtils
import com.garvelia.gif.GifHelper
import com.garvelia.gif.feature.GifEditorActionDispatcher
import com.garvelia.gif.feature.dialog.ImageFormat
import com.garvelia.gif.feature.dialog.ImageSaveOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

object CopyFramesHelper {

    suspend fun copyFilesWithOptions(
        context: Context,
        actions: GifEditorActionDispatcher,
        saveOptions: ImageSaveOptions,
        imageFiles: ArrayList<File>,
    ): List<Uri> = withContext(Dispatchers.IO) {
        // An empty input returns before any resolver work, so no progress callback is made.
        if (imageFiles.isEmpty()) {
            return@withContext emptyList()
        }

        val resolver = context.contentResolver
        val folder = GifHelper.getSaveFolderPath2()
        val savedUris = mutableListOf<Uri>()

        imageFiles.forEachIndexed { index, sourceFile ->
            ensureActive()
            // 检查用户的选择和源文件格式 这种 比较转换为 Bitmap 然后压缩为指定格式的文件 再保存到相册

            val uri: Uri? = if (saveOptions.format == ImageFormat.PNG && sourceFile.extension.lowercase() == "png") {
                // 直接将文件保存到相册
                StorageSaveUtils.saveFileToGallery(resolver, sourceFile, folder)
            } else {
                convertAndSaveFile(context, resolver, sourceFile, saveOptions, folder)
            }
            if (uri != null) {
                savedUris.add(uri)
            }

            // Progress counts files processed, not files saved; with 4 files it reports 25, 50,
            // 75, 100. The float division keeps early steps from truncating to 0.
            actions.invoke(((index + 1f) / imageFiles.size * 100f).toInt())
        }

        savedUris
    }

    private fun convertAndSaveFile(
        context: Context,
        resolver: android.content.ContentResolver,
        sourceFile: File,
        saveOptions: ImageSaveOptions,
        folder: String,
    ): Uri? {
        // A file that cannot be decoded returns null before any temporary file exists.
        val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath) ?: return null
        val targetFile = File(context.cacheDir, "${sourceFile.nameWithoutExtension}${saveOptions.format.extension}")
        return try {
            targetFile.outputStream().use {
                val format = when (saveOptions.format) {
                    ImageFormat.PNG -> Bitmap.CompressFormat.PNG
                    ImageFormat.JPG -> Bitmap.CompressFormat.JPEG
                    ImageFormat.WEBP -> Bitmap.CompressFormat.WEBP
                }
                // PNG is lossless, so its quality is fixed at 100; JPG and WEBP use the quality
                // the user chose.
                val quality = if (saveOptions.format == ImageFormat.PNG) 100 else saveOptions.quality
                bitmap.compress(format, quality, it)
            }
            val uri = StorageSaveUtils.saveFileToGallery(resolver, targetFile,folder)
            // The temporary copy is deleted on both the success and error paths, and the bitmap is
            // recycled in finally either way.
            targetFile.delete()

            uri
        } catch (e: Exception) {
            LogUtils.log("convertAndSaveFile error: ${e.message}")
            targetFile.delete()
            null
        } finally {
            bitmap.recycle()
        }
    }
}
