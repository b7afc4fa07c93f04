/*
 * Pairs each image in MediaStore with a video that has the same relative path and file name
 * without extension, and returns each pair as a VivoMotionPhoto. query calls queryMedia once for
 * images and once for videos, then groups both lists by a path-plus-name key. Only keys found in
 * both groups produce an item. queryMedia turns cursor rows into VivoMediaTemp values, skipping
 * rows that lack a name, path or MIME type.
 */
package com.github.pelvenor.motion.loader

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import com.github.pelvenor.motion.data.BaseMediaItem
import com.github.pelvenor.motion.data.VivoMotionPhoto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VivoMotionPhotoQuery : MotionPhotoQuery {
    /**
     * One MediaStore row. duration stays 0 for images, and for videos whose cursor has no duration
     * column.
     */
    data class VivoMediaTemp(
        val nameWithoutExtension: String,
        val relativePath: String,
        val uri: Uri,
        val width: Int,
        val height: Int,
        val size: Long,
        val dateAdd: Long,
        val dateModified: Long,
        val dateToken: Long,
        val mimeType: String,
        val duration: Long
    )

    /**
     * Both blocking cursor scans run on Dispatchers.IO, not on the caller's dispatcher. The result
     * has at most one item per distinct image key.
     */
    override suspend fun query(context: Context): List<BaseMediaItem> = withContext(Dispatchers.IO) {
        val photos = queryMedia(
            context,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            false
        )
        val videos = queryMedia(
            context,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            true
        )
        /**
         * Example: relative path "DCIM/Camera/" plus "IMG_1" from IMG_1.jpg gives the key
         * "DCIM/Camera/IMG_1", which IMG_1.mp4 in the same folder also gets.
         */
        val photosGrouped = photos.groupBy { it.relativePath + it.nameWithoutExtension }
        val videosGrouped = videos.groupBy { it.relativePath + it.nameWithoutExtension }
        return@withContext photosGrouped.mapNotNull { (key, photos) ->
            val videos = videosGrouped[key]
            // An image with no matching video maps to null, and mapNotNull drops it. Videos whose
            // key has no image are never visited.
            if (!videos.isNullOrEmpty()) {
                // When several files share a key, such as IMG_1.jpg and IMG_1.heic, only the first
                // row in cursor order is used.
                val photo = photos.first()
                val video = videos.first()

                // Total size is the image size plus the video size. Dimensions and dates come from
                // the image, and duration comes from the video.
                VivoMotionPhoto(
                    photo.uri,
                    video.uri,
                    photo.nameWithoutExtension,
                    photo.relativePath,
                    photo.width,
                    photo.height,
                    photo.size + video.size,
                    photo.size,
                    video.size,
                    dateAdd = photo.dateAdd,
                    dateModified = photo.dateModified,
                    dateToken = photo.dateToken,
                    duration = video.duration

                )
            } else {
                null
            }
        }
    }
    companion object{
        /**
         * 查询媒体资源。
         * @param context 上下文。
         * @param contentUri 媒体资源 URI。
         * @param isVideo 是否为视频。
         * @return 媒体资源列表。
         */
        @JvmStatic
        fun queryMedia(
            context: Context,
            contentUri: Uri,
            isVideo: Boolean
        ): ArrayList<VivoMediaTemp> {
            // DURATION is added to the projection only for video queries, so image cursors never
            // contain it.
            val projection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.RELATIVE_PATH,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.DATE_TAKEN
            ) + (if (isVideo) arrayOf(MediaStore.Video.VideoColumns.DURATION) else emptyArray())
            val mediaList = ArrayList<VivoMediaTemp>()
            // A null cursor leaves the list empty. use closes the cursor even if a column lookup
            // throws.
            context.contentResolver.query(contentUri, projection, null, null, null)?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val displayNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val relativePathColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)
                val mimeTypeColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val widthColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
                val heightColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)
                val dateAddedColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                val dateModifiedColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
                val dateTakenColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_TAKEN)
                // -1 marks a missing duration column. Each of the other lookups throws
                // IllegalArgumentException if its column is absent.
                val vivoDurationColumn = if (isVideo) {
                    try{
                        cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
                    }catch (e: IllegalArgumentException){
                        -1
                    }
                } else {
                    -1
                }

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // A null display name, path or MIME type skips the row rather than adding a
                    // partial entry.
                    val displayName = cursor.getString(displayNameColumn) ?: continue
                    val relativePath = cursor.getString(relativePathColumn) ?: continue
                    val mimeType = cursor.getString(mimeTypeColumn) ?: continue
                    // Builds the row's item URI from the queried collection URI and _ID.
                    val uri = ContentUris.withAppendedId(contentUri, id)
                    // substringBeforeLast drops only the last extension: "a.b.jpg" becomes "a.b",
                    // and a name with no dot stays whole.
                    mediaList.add(
                        VivoMediaTemp(
                            displayName.substringBeforeLast('.'),
                            relativePath,
                            uri,
                            cursor.getInt(widthColumn),
                            cursor.getInt(heightColumn),
                            cursor.getLong(sizeColumn),
                            cursor.getLong(dateAddedColumn),
                            cursor.getLong(dateModifiedColumn),
                            cursor.getLong(dateTakenColumn),
                            mimeType,
                            duration = if (isVideo && vivoDurationColumn != -1) cursor.getLong(vivoDurationColumn) else 0
                        )
                    )
                }
            }
            return mediaList
        }
    }
}
