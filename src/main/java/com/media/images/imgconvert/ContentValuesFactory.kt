/*
 * Builds the ContentValues for the media-store row of a converted file. StorageUriUtils supplies
 * the base row from folder, name, MIME type and size, and image rows also get width, height and
 * orientation. The file name gets an extension derived from the MIME type, but only when it does
 * not already end with that extension.
 */
package com.media.images.imgconvert

import android.content.ContentValues
import android.provider.MediaStore
import com.lorretec.StorageUriUtils

/** The media-store rows of the convert results: folder, name (with the format's extension), type, size. */
object ContentValuesFactory {

    fun createImageValues(dir: String, name: String, mimeType: String, width: Int, height: Int, orientation: Int, size: Long): ContentValues =
        StorageUriUtils.buildMediaContentValues(dir, withExtension(name, mimeType), mimeType, size).apply {
            put(MediaStore.MediaColumns.WIDTH, width)
            put(MediaStore.MediaColumns.HEIGHT, height)
            put(MediaStore.MediaColumns.ORIENTATION, orientation)
        }

    fun createPdfValues(dir: String, name: String, mimeType: String, size: Int): ContentValues =
        StorageUriUtils.buildMediaContentValues(dir, withExtension(name, mimeType), mimeType, size.toLong())

    private fun withExtension(name: String, mimeType: String): String {
        // "image/jpeg" maps to "jpg" and "application/pdf" to "pdf". Any other type uses the part
        // after the slash, so "image/png" gives "png".
        val ext = when (mimeType) {
            "image/jpeg" -> "jpg"
            "application/pdf" -> "pdf"
            else -> mimeType.substringAfter('/')
        }
        // The check ignores case, so "photo.JPG" with image/jpeg stays as it is, while "photo"
        // becomes "photo.jpg".
        return if (name.endsWith(".$ext", ignoreCase = true)) name else "$name.$ext"
    }
}
