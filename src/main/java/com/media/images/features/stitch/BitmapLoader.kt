package com.media.images.features.stitch

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Decodes images for the stitch screens at a reduced size.
 */
object BitmapLoader {

    /**
     * Decodes uri with the largest power-of-two sample that keeps the width at least minWidth and
     * the height at least minHeight (0: no limit on that side). Null when it can't be read.
     */
    fun loadScaled(resolver: ContentResolver, uri: Uri, minWidth: Int, minHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        (resolver.openInputStream(uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0) return null
        var sample = 1
        while ((minWidth > 0 || minHeight > 0)
            && (minWidth <= 0 || bounds.outWidth / (sample * 2) >= minWidth)
            && (minHeight <= 0 || bounds.outHeight / (sample * 2) >= minHeight)
        ) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }
}
