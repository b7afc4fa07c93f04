/*
 * Compresses a bitmap to JPEG bytes at quality 95 and writes them through MediaWriter as a new
 * media entry named fileName in dir, returning the uri MediaWriter gives back.
 */
package com.media.images.features.trim

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import com.lorretec.StorageUriUtils
import com.media.images.imgconvert.MediaWriter
import java.io.ByteArrayOutputStream

/**
 * Saves a bitmap as a JPEG into a gallery folder.
 */
object ImageSaver {

    fun saveImage(resolver: ContentResolver, bitmap: Bitmap, dir: String, fileName: String): Uri? {
        // Encoding into memory first gives the byte count that the content values need.
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        val values = StorageUriUtils.buildMediaContentValues(dir, fileName, "image/jpeg", bytes.size.toLong())
        return MediaWriter.write(resolver, values, bytes)
    }
}
