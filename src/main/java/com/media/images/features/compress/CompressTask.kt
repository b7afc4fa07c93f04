/*
 * Runs a compression batch. execute shows a loading dialog, decodes, encodes and saves each item
 * on the IO dispatcher, then delivers the result list to the listener on the main thread.
 * Subclasses choose the encoding through compress, and the companion's encodeJpeg is a shared JPEG
 * encoder they can use.
 */
package com.media.images.features.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garvelia.common.DialogHelper
import com.lorretec.LogUtils
import com.lorretec.picker.MediaItem
import com.media.images.OutputPathHolder
import com.media.images.imgconvert.BitmapEncoder
import com.media.images.imgconvert.ContentValuesFactory
import com.media.images.imgconvert.FileNameUtils
import com.media.images.imgconvert.MediaWriter
import com.media.images.imgconvert.OutputFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Compresses the images one by one into new JPEGs in the save folder, then hands the results (one
 * per image, in order) to the listener on the main thread.
 */
abstract class CompressTask(protected val activity: AppCompatActivity, private val items: List<MediaItem>) {

    /**
     * Read only when the batch ends, so a listener set after execute but before the end still
     * receives the results; with none set, the results are dropped.
     */
    private var listener: ((ArrayList<ImageResult>?) -> Unit)? = null

    fun setListener(listener: ((ArrayList<ImageResult>?) -> Unit)?) {
        this.listener = listener
    }

    /** The JPEG bytes of bitmap made smaller, or null when it can't be encoded. */
    protected abstract fun compress(bitmap: Bitmap): ByteArray?

    fun execute() {
        val dialog = DialogHelper.createLoadingDialog(activity, "")
        dialog.show()
        // Runs in the activity's lifecycleScope, so destroying the activity cancels the batch, and
        // then neither the dismiss nor the listener runs.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // One timestamp serves the whole batch, with items numbered from 1: three items are
            // saved as stamp_1, stamp_2 and stamp_3.
            val stamp = FileNameUtils.timeFileName(System.currentTimeMillis())
            val results = ArrayList<ImageResult>()
            items.forEachIndexed { index, item ->
                results.add(compressItem(item, "${stamp}_${index + 1}"))
            }
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                listener?.invoke(results)
            }
        }
    }

    private fun compressItem(item: MediaItem, name: String): ImageResult {
        // A null stream, an exception while reading or a failed decode each become a failure
        // result for this item, and the batch goes on to the next one.
        val bitmap = try {
            activity.contentResolver.openInputStream(item.uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return ImageResult("can't read ${item.uri}")
        val bytes = compress(bitmap) ?: return ImageResult("can't encode ${item.uri}")
        // Orientation is written as 0, and the size is the encoded byte count.
        val values = ContentValuesFactory.createImageValues(
            OutputPathHolder.outputPath(), name, "image/jpeg", bitmap.width, bitmap.height, 0, bytes.size.toLong()
        )
        val uri: Uri = MediaWriter.write(activity.contentResolver, values, bytes) ?: return ImageResult("can't save ${item.uri}")
        LogUtils.debug("CompressTask: ${item.uri} ${item.fileSize} -> $uri ${bytes.size}")
        return ImageResult(uri, bytes.size.toLong(), bitmap.width, bitmap.height)
    }

    companion object {
        /** JPEG bytes of bitmap at quality, transparent parts on white. */
        fun encodeJpeg(bitmap: Bitmap, quality: Int): ByteArray? =
            BitmapEncoder(bitmap, quality, Color.WHITE).encode(OutputFormat.createJpg())?.toByteArray()
    }
}
