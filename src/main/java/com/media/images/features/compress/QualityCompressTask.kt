package com.media.images.features.compress

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.lorretec.picker.MediaItem

/**
 * Keeps each image's resolution and saves it again as a JPEG at a lower quality.
 */
class QualityCompressTask(activity: AppCompatActivity, items: List<MediaItem>) : CompressTask(activity, items) {

    override fun compress(bitmap: Bitmap): ByteArray? = encodeJpeg(bitmap, QUALITY)

    companion object {
        const val QUALITY = 50
    }
}
