/*
 * Queries the media store for JPEG images, newest modified first. It keeps only rows whose XMP
 * text carries a motion marker and which XmpParser can read. Each kept row becomes an
 * EmbeddedMotionPhoto built from the row's columns, with its video offset derived from the file
 * size. One shared instance is reached through get().
 */
package com.media.images.imagepicker.loader

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.lorretec.media.motion.BaseMediaItem
import com.lorretec.media.motion.EmbeddedMotionPhoto
import com.media.images.features.motion.XmpParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finds the motion photos of the media store: JPEGs whose XMP marks them (MotionPhoto="1" or
 * MicroVideo="1"), newest first.
 */
class MediaLoaderProvider private constructor() {

    /**
     * Runs the query on the IO dispatcher; the result is an empty list when the query returns no
     * cursor.
     */
    suspend fun load(context: Context): List<BaseMediaItem> = withContext(Dispatchers.IO) {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.XMP,
        )
        val items = ArrayList<BaseMediaItem>()
        context.contentResolver.query(collection, projection, "${MediaStore.MediaColumns.MIME_TYPE} = ?", arrayOf("image/jpeg"),
            "${MediaStore.MediaColumns.DATE_MODIFIED} DESC")?.use { c ->
            while (c.moveToNext()) {
                // Columns are read by position, so the indexes follow the projection: 9 is XMP and
                // 5 is SIZE. Rows without XMP are skipped.
                val xmp = c.getBlob(9)?.let { String(it) } ?: continue
                // A cheap text check that runs before the full parse.
                if (!xmp.contains("MotionPhoto=\"1\"") && !xmp.contains("MicroVideo=\"1\"")) continue
                val size = c.getLong(5)
                // Rows that XmpParser can't parse, or that lack this value, are skipped.
                val videoLength = XmpParser.parse(xmp)?.videoOffset ?: continue
                // videoOffset is the file size minus the parsed value, e.g. a size of 3,000,000
                // and a parsed value of 1,200,000 give 1,800,000. Duration is left at 0.
                items.add(
                    EmbeddedMotionPhoto(
                        uri = ContentUris.withAppendedId(collection, c.getLong(0)),
                        displayName = c.getString(1).orEmpty(),
                        relativePath = c.getString(2).orEmpty(),
                        width = c.getInt(3),
                        height = c.getInt(4),
                        size = size,
                        videoOffset = size - videoLength,
                        dateAdd = c.getLong(6),
                        dateModified = c.getLong(7),
                        dateToken = c.getLong(8),
                        duration = 0L,
                    )
                )
            }
        }
        items
    }

    companion object {
        private val instance = MediaLoaderProvider()

        fun get(): MediaLoaderProvider = instance
    }
}
