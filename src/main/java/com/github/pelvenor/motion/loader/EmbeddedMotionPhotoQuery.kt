/*
 * Scans the JPEG images in MediaStore on the IO dispatcher and turns each row whose xmp column
 * marks it as a motion photo into an EmbeddedMotionPhoto. query builds a projection, filters by
 * MIME type and walks the cursor newest-modified first. For each matching row it works out where
 * the embedded video begins from the image's byte size. No state is kept between calls, so each
 * call returns a fresh list, which is empty when the resolver gives no cursor or no row matches.
 */
package com.github.pelvenor.motion.loader

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

import com.github.pelvenor.motion.data.BaseMediaItem
import com.github.pelvenor.motion.data.EmbeddedMotionPhoto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询嵌入式动态照片（content://media/external/images/media，按 date_modified DESC）。
 * 通过 XMP 中的 MotionPhoto="1" 识别，并读取 MicroVideoOffset。
 */
class EmbeddedMotionPhotoQuery : MotionPhotoQuery {

    /**
     * The resolver query and the blob reads block, so they run on Dispatchers.IO; the list built
     * below is the value that withContext returns.
     */
    override suspend fun query(context: Context): List<BaseMediaItem> = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.RELATIVE_PATH,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATE_TAKEN,
            "xmp"
        )
        val motionPhotos = mutableListOf<BaseMediaItem>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val selection = "${MediaStore.Images.Media.MIME_TYPE} = ?"
        val args = arrayOf("image/jpeg")
        val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

        // A null cursor skips the loop and leaves the list empty; use closes the cursor even if
        // reading a row throws.
        context.contentResolver.query(collection, projection, selection, args, sortOrder)?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // Each of these lookups throws if its column is absent, which aborts the whole query,
            // unlike the tolerant xmp lookup below.
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val pathCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH)
            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val widthCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val heightCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
            val addCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val modCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val takenCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)

            // The xmp column may be missing on some devices
            val xmpCol: Int? = runCatching {
                val i = cursor.getColumnIndex("xmp")
                if (i == -1) null else i
            }.getOrNull()

            while (cursor.moveToNext()) {
                // The blob bytes are decoded as UTF-8; a missing column or a null blob gives a
                // null xmp, and that row is skipped.
                val xmp = xmpCol?.takeIf { it != -1 }?.let { cursor.getBlob(it)?.toString(Charsets.UTF_8) }
                // This is a plain substring match, so the attribute must appear exactly as
                // MotionPhoto="1" with double quotes; any other spelling is not matched.
                if (xmp?.contains("MotionPhoto=\"1\"") == true) {
                    val id = cursor.getLong(idCol)
                    val contentUri = ContentUris.withAppendedId(collection, id)
                    val display = cursor.getString(nameCol)
                    val relPath = cursor.getString(pathCol)
                    val w = cursor.getInt(widthCol)
                    val h = cursor.getInt(heightCol)
                    // Example: a size of 3000000 with MicroVideoOffset="1200000" gives an offset
                    // of 1800000, while an offset of 0 or of 3000000 or more gives -1.
                    val size = cursor.getLong(sizeCol)
                    // MicroVideoOffset counts from the file's end, so the video starts at size minus
                    // it. It becomes -1 when the attribute is absent, out of range or overflows a Long.
                    val offset = Regex("MicroVideoOffset=\"(\\d+)\"").find(xmp)?.groups?.get(1)?.value?.toLongOrNull()?.takeIf { it in 1 until size }?.let { size - it } ?: -1
                    val add = cursor.getLong(addCol)
                    val mod = cursor.getLong(modCol)
                    val taken = cursor.getLong(takenCol)
                    // duration is fixed at 0 because no video metadata is read here.
                    motionPhotos.add(
                        EmbeddedMotionPhoto(
                            uri = contentUri,
                            displayName = display,
                            relativePath = relPath,
                            width = w,
                            height = h,
                            size = size,
                            videoOffset = offset,
                            dateAdd = add,
                            dateModified = mod,
                            dateToken = taken,
                            duration = 0L
                        )
                    )
                }
            }
        }
        // Items keep the cursor's order, newest modification first.
        motionPhotos
    }

    companion object
}
