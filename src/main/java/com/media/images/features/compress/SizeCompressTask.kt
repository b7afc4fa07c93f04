package com.media.images.features.compress

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.lorretec.picker.MediaItem
import kotlin.math.sqrt

/**
 * Makes each image a JPEG of at most sizeBytes: the highest quality that fits, and where even the
 * lowest quality is too large, a smaller resolution as well.
 */
class SizeCompressTask(activity: AppCompatActivity, items: List<MediaItem>, private val sizeBytes: Long) :
    CompressTask(activity, items) {

    override fun compress(bitmap: Bitmap): ByteArray? {
        var source = bitmap
        repeat(MAX_SCALE_STEPS) {
            val bytes = fitQuality(source) ?: return null
            if (bytes.size <= sizeBytes) return bytes
            // Bytes shrink about with the pixel count, so each side is scaled by the root of the
            // ratio (a little more, to land under the target).
            val scale = sqrt(sizeBytes.toDouble() / bytes.size) * 0.9
            val width = (source.width * scale).toInt().coerceAtLeast(1)
            val height = (source.height * scale).toInt().coerceAtLeast(1)
            source = Bitmap.createScaledBitmap(source, width, height, true)
        }
        return encodeJpeg(source, MIN_QUALITY)
    }

    /** The bytes at the highest quality that fits sizeBytes, else at the lowest quality. */
    private fun fitQuality(bitmap: Bitmap): ByteArray? {
        var low = MIN_QUALITY
        var high = MAX_QUALITY
        var best: ByteArray? = null
        while (low <= high) {
            val quality = (low + high) / 2
            val bytes = encodeJpeg(bitmap, quality) ?: return null
            if (bytes.size <= sizeBytes) {
                best = bytes
                low = quality + 1
            } else {
                high = quality - 1
            }
        }
        return best ?: encodeJpeg(bitmap, MIN_QUALITY)
    }

    companion object {
        private const val MIN_QUALITY = 10
        private const val MAX_QUALITY = 95
        private const val MAX_SCALE_STEPS = 6
    }
}
