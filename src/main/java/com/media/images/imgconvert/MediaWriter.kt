/*
 * Saves a byte array as a new media-store entry in two steps: insert a row from the given values,
 * then write the bytes to its uri. A failure in either step is logged and returns null, and a
 * failed write also deletes the inserted row.
 */
package com.media.images.imgconvert

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import com.lorretec.LogUtils

/** Inserts a media-store row from values and writes bytes into it. */
object MediaWriter {

    fun write(resolver: ContentResolver, values: ContentValues, bytes: ByteArray): Uri? {
        val mimeType = values.getAsString(MediaStore.MediaColumns.MIME_TYPE).orEmpty()
        // Image MIME types go to the Images collection, and anything else, such as a PDF, goes to
        // the external Files collection.
        val collection = if (mimeType.startsWith("image/")) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Files.getContentUri("external")
        val uri = try {
            resolver.insert(collection, values)
        } catch (e: Exception) {
            LogUtils.error("MediaWriter: insert failed: ${e.message}")
            null
        } ?: return null
        return try {
            resolver.openOutputStream(uri)!!.use { it.write(bytes) }
            // A row inserted with IS_PENDING is set back to 0 once the bytes are written.
            if (values.containsKey(MediaStore.MediaColumns.IS_PENDING)) {
                resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
            }
            uri
        } catch (e: Exception) {
            LogUtils.error("MediaWriter: write failed: ${e.message}")
            resolver.delete(uri, null, null)
            null
        }
    }
}
