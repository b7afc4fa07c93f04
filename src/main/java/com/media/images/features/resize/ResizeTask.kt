/*
 * Resizes the picked images one by one on the IO dispatcher behind a loading dialog, then hands
 * the results to the activity on the main thread. Each image is decoded, scaled to the target
 * size, encoded in the chosen or source-matched format and written through MediaWriter. Names
 * share one timestamp plus a 1-based index. A failure does not stop the run: it becomes an
 * ImageResult holding a message, so there is still one result per input, in order.
 */
package com.media.images.features.resize

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.garvelia.common.DialogHelper
import com.lorretec.picker.MediaItem
import com.media.images.OutputPathHolder
import com.media.images.core.ExportImageFormat
import com.media.images.features.compress.ImageResult
import com.media.images.imgconvert.BitmapEncoder
import com.media.images.imgconvert.ContentValuesFactory
import com.media.images.imgconvert.FileNameUtils
import com.media.images.imgconvert.MediaWriter
import com.media.images.imgconvert.OutputFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Resizes the images into new files in the save folder, one result per image in order, and opens
 * the results on the resize screen when done.
 */
class ResizeTask(
    private val activity: PhotosResizeActivity,
    private val items: ArrayList<MediaItem>?,
    private val params: ResizeParams,
) {

    fun execute() {
        // A null list returns before the dialog is shown, so nothing opens at all.
        val list = items ?: return
        val dialog = DialogHelper.createLoadingDialog(activity, "")
        dialog.show()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val stamp = FileNameUtils.timeFileName(System.currentTimeMillis())
            val results = ArrayList<ImageResult>()
            // One stamp is used for the whole run, and the index keeps names apart, as in stamp_1
            // and stamp_2.
            list.forEachIndexed { index, item -> results.add(resize(item, "${stamp}_${index + 1}")) }
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                activity.openResults(results)
            }
        }
    }

    private fun resize(item: MediaItem, name: String): ImageResult {
        val bitmap = try {
            activity.contentResolver.openInputStream(item.uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return ImageResult("can't read ${item.uri}")
        val (width, height) = targetSize(bitmap.width, bitmap.height)
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        val format = outputFormat(item.mimeType)
        // Formats without alpha get a white background under transparent parts.
        val background = if (format.name == OutputFormat.FORMAT_JPG) Color.WHITE else null
        val bytes = BitmapEncoder(scaled, params.quality, background).encode(format)?.toByteArray()
            ?: return ImageResult("can't encode ${item.uri}")
        // JPEG is handled apart because its mime subtype is jpeg; other formats build the mime
        // type from their lowercased format name.
        val mimeType = if (format.name == OutputFormat.FORMAT_JPG) "image/jpeg" else "image/" + format.name.lowercase()
        val values = ContentValuesFactory.createImageValues(OutputPathHolder.outputPath(), name, mimeType, width, height, 0, bytes.size.toLong())
        val uri = MediaWriter.write(activity.contentResolver, values, bytes) ?: return ImageResult("can't save ${item.uri}")
        return ImageResult(uri, bytes.size.toLong(), width, height)
    }

    private fun targetSize(width: Int, height: Int): Pair<Int, Int> {
        // Example: 50 percent of 4000x3000 gives 2000x1500, and coerceAtLeast keeps tiny results
        // at least 1 px on each side.
        if (!params.isByPixels) {
            val scale = params.percent / 100f
            return (width * scale).roundToInt().coerceAtLeast(1) to (height * scale).roundToInt().coerceAtLeast(1)
        }
        return when {
            // When both sides are given they are used as is, so the aspect ratio may change.
            params.width > 0 && params.height > 0 -> params.width to params.height
            // With only a width, the height follows the same scale: a width of 1000 on a 4000x3000
            // image gives a height of 750.
            params.width > 0 -> params.width to (height.toFloat() * params.width / width).roundToInt().coerceAtLeast(1)
            else -> (width.toFloat() * params.height / height).roundToInt().coerceAtLeast(1) to params.height
        }
    }

    private fun outputFormat(sourceMimeType: String): OutputFormat = when (params.format) {
        ExportImageFormat.PNG -> OutputFormat.createPng()
        ExportImageFormat.WEBP -> OutputFormat.createWebp()
        ExportImageFormat.JPG -> OutputFormat.createJpg()
        // AUTO keeps PNG and WebP sources in their own format and turns every other source into
        // JPEG.
        ExportImageFormat.AUTO -> when (sourceMimeType) {
            "image/png" -> OutputFormat.createPng()
            "image/webp" -> OutputFormat.createWebp()
            else -> OutputFormat.createJpg()
        }
    }
}
