/*
 * Finds motion photos in MediaStore and returns them as BaseMediaItem entries. query first loads
 * every JPEG with its XMP through queryImages and turns each image whose XMP marks MotionPhoto="1"
 * into an EmbeddedMotionPhoto, with the video's start byte taken from parseMotionPhotoOffset. When
 * motionVideoEnabled is set, it then loads MP4 videos through queryVideos, and mergeMotionPhotos
 * pairs the remaining images with videos that share the same relative path and base name,
 * producing VivoMotionPhoto entries. The handledUris set carries state between the two phases, so
 * an embedded image is never paired a second time. The combined list is sorted newest-modified
 * first, and any exception yields an empty list.
 */
package com.lorretec.picker.motion

import android.content.ContentUris
import android.net.Uri
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.Images
import android.provider.MediaStore.MediaColumns.DATE_ADDED
import android.provider.MediaStore.MediaColumns.DATE_MODIFIED
import android.provider.MediaStore.MediaColumns.DATE_TAKEN
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.DURATION
import android.provider.MediaStore.MediaColumns.HEIGHT
import android.provider.MediaStore.MediaColumns.RELATIVE_PATH
import android.provider.MediaStore.MediaColumns.SIZE
import android.provider.MediaStore.MediaColumns.WIDTH
import android.provider.MediaStore.MediaColumns.XMP
import com.lorretec.LogUtils
import com.lorretec.media.motion.BaseMediaItem
import com.lorretec.media.motion.EmbeddedMotionPhoto
import com.lorretec.media.motion.VivoMotionPhoto
import com.github.lorlezo.BaseMotionSelectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects

/**
 * motionVideoEnabled decides whether query runs the second video lookup and pairing phase.
 */
class MotionPhotoQueryImpl(
    val motionVideoEnabled: Boolean,
) : MotionPhotoQuery {

    companion object {
        // 查询 MP4 视频
        fun queryVideos(activity: BaseMotionSelectActivity): ArrayList<VideoEntry> {
            val projection = arrayOf(_ID, DISPLAY_NAME, RELATIVE_PATH, SIZE, DURATION)
            val list = ArrayList<VideoEntry>()
            val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // MIME_TYPE and DATE_MODIFIED come from MediaColumns, so these Images constants name
            // the same columns in the video table.
            val selection = Images.Media.MIME_TYPE + " = ?"
            val selectionArgs = arrayOf("video/mp4")
            val sortOrder = Images.Media.DATE_MODIFIED + " DESC"
            // A null cursor skips the block, and an empty list is returned; use closes the cursor
            // even if a row throws.
            activity.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val idColumnsIndex = cursor.getColumnIndexOrThrow(_ID)
                val nameColumnsIndex = cursor.getColumnIndexOrThrow(DISPLAY_NAME)
                val relativePathColumnsIndex = cursor.getColumnIndexOrThrow(RELATIVE_PATH)
                val sizeColumnsIndex = cursor.getColumnIndexOrThrow(SIZE)
                // When the DURATION column is absent, the index becomes -1 and every duration
                // below falls back to 0.
                val durationColumnsIndex = try {
                    cursor.getColumnIndexOrThrow(DURATION)
                } catch (e: IllegalArgumentException) {
                    -1
                }

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumnsIndex)
                    // Rows with a null name or relative path are dropped, because both are needed
                    // for the pairing key.
                    val name = cursor.getString(nameColumnsIndex)
                        ?: continue
                    val relativePath = cursor.getString(relativePathColumnsIndex)
                        ?: continue
                    val size = cursor.getLong(sizeColumnsIndex)
                    val duration = if (durationColumnsIndex != -1) {
                        cursor.getLong(durationColumnsIndex)
                    } else {
                        0L
                    }

                    // Builds the item URI by appending the row id, so id 42 becomes the video
                    // collection URI ending in /42.
                    val uri = ContentUris.withAppendedId(collection, id)

                    list.add(
                        VideoEntry(
                            uri = Objects.requireNonNull(uri),
                            nameWithoutExtension = name.substringBeforeLast("."),
                            relativePath = relativePath,
                            size = size,
                            duration = duration,
                        )
                    )
                }
            }

            return list
        }

        /**
         * 从XMP内容中解析运动照片的视频位置信息
         *
         * 支持以下标签：
         * - MicroVideoOffset：返回 文件大小 - MicroVideoOffset
         * - Semantic="MotionPhoto" 项中的 Length：返回 文件大小 - Length
         *
         * @param xmp XMP元数据内容
         * @return 解析结果，解析失败返回-1
         */
        fun parseMotionPhotoOffset(xmp: String?, fileSize: Long): Long {
            // Every path that cannot produce a usable offset returns -1.
            if (xmp == null) return -1

            // The MicroVideoOffset branch wins whenever that text appears; if its value is
            // unquoted or non-numeric, the GContainer branch is not tried and the result is -1.
            if (xmp.contains("MicroVideoOffset=")) {
                val microVideoOffsetRegex = Regex("MicroVideoOffset=\"(\\d+)\"")
                val matchResult = microVideoOffsetRegex.find(xmp)
                if (matchResult != null) {
                    // toLongOrNull returns null for digit strings that overflow Long, which gives
                    // -1.
                    val offset = matchResult.groupValues[1].toLongOrNull() ?: return -1
                    // MicroVideoOffset 是从文件末尾算起的视频长度
                    if (offset > 0 && fileSize > offset) {
                        return fileSize - offset
                    }
                }
            } else if (xmp.contains("GContainer:Directory") || xmp.contains("GCamera:MotionPhoto")) {
                // Captures the attribute text inside each opening <rdf:li ...> tag, so only
                // attributes written on the tag itself are searched.
                val liRegex = Regex("<rdf:li\\s+([^>]+)>")
                var lengthStr: String? = null

                // 只取第一个 Semantic="MotionPhoto" 的项
                for (match in liRegex.findAll(xmp)) {
                    val attributes = match.groupValues[1]
                    // The loop stops at the first MotionPhoto item even when it has no Length,
                    // leaving lengthStr null and the result -1.
                    if (attributes.contains("Semantic=\"MotionPhoto\"")) {
                        val lengthRegex = Regex("Length=\"(\\d+)\"")
                        val lengthMatch = lengthRegex.find(attributes)
                        if (lengthMatch != null) {
                            lengthStr = lengthMatch.groupValues[1]
                        }
                        break
                    }
                }

                if (lengthStr != null) {
                    val length = lengthStr.toLongOrNull() ?: return -1
                    // 总文件大小 - 视频长度
                    // 确保计算结果合理，避免返回负数
                    if (length > 0 && fileSize > length) {
                        return fileSize - length
                    }
                }
            }

            return -1
        }

        /**
         * 查询 JPEG 图片及其XMP元数据
         *
         * @param activity 媒体选择Activity
         * @return 包含XMP信息的照片列表
         */
        fun queryImages(activity: BaseMotionSelectActivity): ArrayList<ImageEntry> {
            val projection = arrayOf(
                _ID,
                DISPLAY_NAME,
                RELATIVE_PATH,
                SIZE,
                WIDTH,
                HEIGHT,
                DATE_ADDED,
                DATE_MODIFIED,
                DATE_TAKEN,
                XMP
            )
            val list = ArrayList<ImageEntry>()
            val collection = Images.Media.EXTERNAL_CONTENT_URI
            val selection = Images.Media.MIME_TYPE + " = ?"
            val selectionArgs = arrayOf("image/jpeg")
            val sortOrder = Images.Media.DATE_MODIFIED + " DESC"
            activity.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val idColumnsIndex = cursor.getColumnIndexOrThrow(_ID)
                val nameColumnsIndex = cursor.getColumnIndexOrThrow(DISPLAY_NAME)
                val relativePathColumnsIndex = cursor.getColumnIndexOrThrow(RELATIVE_PATH)
                val sizeColumnsIndex = cursor.getColumnIndexOrThrow(SIZE)
                val widthColumnsIndex = cursor.getColumnIndexOrThrow(WIDTH)
                val heightColumnsIndex = cursor.getColumnIndexOrThrow(HEIGHT)
                val dateAddedColumnsIndex = cursor.getColumnIndexOrThrow(DATE_ADDED)
                val dateModifiedColumnsIndex = cursor.getColumnIndexOrThrow(DATE_MODIFIED)
                val dateTakenColumnsIndex = cursor.getColumnIndexOrThrow(DATE_TAKEN)
                // getColumnIndex returns -1 when XMP is absent, and takeIf maps that to null; any
                // exception also becomes null, so images are still listed with no XMP.
                val xmpColumnsIndex = try {
                    cursor.getColumnIndex(XMP).takeIf { it != -1 }
                } catch (e: Exception) {
                    null
                }

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumnsIndex)
                    // Rows with a null display name are skipped, but a null relative path makes
                    // requireNonNull throw, which query's catch turns into an empty result.
                    val name = cursor.getString(nameColumnsIndex)
                        ?: continue
                    val xmpBytes = if (xmpColumnsIndex != null) {
                        cursor.getBlob(xmpColumnsIndex)
                    } else {
                        null
                    }
                    // Decodes the XMP bytes with the platform default charset, which is UTF-8 on
                    // Android.
                    val xmp = xmpBytes?.let { String(it) }

                    val uri = ContentUris.withAppendedId(collection, id)

                    list.add(
                        ImageEntry(
                            uri = Objects.requireNonNull(uri),
                            displayName = name,
                            nameWithoutExtension = name.substringBeforeLast("."),
                            relativePath = Objects.requireNonNull(
                                cursor.getString(
                                    relativePathColumnsIndex
                                )
                            ),
                            width = cursor.getInt(widthColumnsIndex),
                            height = cursor.getInt(heightColumnsIndex),
                            size = cursor.getLong(sizeColumnsIndex),
                            dateAdd = cursor.getLong(dateAddedColumnsIndex),
                            dateModified = cursor.getLong(dateModifiedColumnsIndex),
                            dateToken = cursor.getLong(dateTakenColumnsIndex),
                            xmp = xmp
                        )
                    )
                }
            }

            return list
        }

        /**
         * 合并图片和视频，生成分离式 MotionPhoto
         */
        fun mergeMotionPhotos(
            images: ArrayList<ImageEntry>,
            videos: ArrayList<VideoEntry>
        ): ArrayList<VivoMotionPhoto> {
            // 按相对路径和文件名对视频分组
            val videoGroups = videos.groupBy { it.relativePath + it.nameWithoutExtension }

            val list = ArrayList<VivoMotionPhoto>()

            for (image in images) {
                val key = image.relativePath + image.nameWithoutExtension

                // 尝试从视频列表中找到匹配项
                val motionVideoCandidates = videoGroups[key]
                // Images with no video under the same key are not motion photos here and are left
                // out.
                if (motionVideoCandidates.isNullOrEmpty()) {
                    continue
                }

                // 假设第一个匹配项就是我们要的，并跳过其他项
                val motionVideo = motionVideoCandidates.first()

                list.add(
                    VivoMotionPhoto(
                        uri = image.uri,
                        videoUri = motionVideo.uri,
                        displayName = image.displayName,
                        relativePath = image.relativePath,
                        width = image.width,
                        height = image.height,
                        size = image.size + motionVideo.size,
                        imageSize = image.size,
                        videoSize = motionVideo.size,
                        dateAdd = image.dateAdd,
                        dateModified = image.dateModified,
                        dateToken = image.dateToken,
                        duration = motionVideo.duration,
                    )
                )
            }

            return list
        }
    }

    // 图片数据类
    data class ImageEntry(
        val uri: Uri,
        val displayName: String,
        val nameWithoutExtension: String,
        val relativePath: String,
        val width: Int,
        val height: Int,
        val size: Long,
        val dateAdd: Long,
        val dateModified: Long,
        val dateToken: Long,
        val xmp: String?
    )

    // 视频数据类
    data class VideoEntry(
        val uri: Uri,
        val nameWithoutExtension: String,
        val relativePath: String,
        val size: Long,
        val duration: Long
    )

    suspend fun query(activity: BaseMotionSelectActivity): List<BaseMediaItem> =
        withContext(Dispatchers.IO) {
            try {
                // 内嵌式动态照片查询
                val images = queryImages(activity)

                val embeddedMotionPhotos = ArrayList<BaseMediaItem>()
                // Collects URIs of images already emitted as embedded, so the video-pairing phase
                // can exclude them.
                val handledUris = LinkedHashSet<Uri>()
                for (image in images) {
                    // 检查XMP中标识符
                    if (image.xmp == null) {
                        continue
                    }

                    // Requires the exact text MotionPhoto="1"; other spellings or values are
                    // treated as ordinary photos.
                    if (!image.xmp.contains("MotionPhoto=\"1\"")) {
                        continue
                    }

                    // 从xmp字段中解析视频偏移信息
                    val offset = parseMotionPhotoOffset(xmp = image.xmp, fileSize = image.size)
                    embeddedMotionPhotos.add(
                        EmbeddedMotionPhoto(
                            uri = image.uri,
                            displayName = image.displayName,
                            relativePath = image.relativePath,
                            width = image.width,
                            height = image.height,
                            size = image.size,
                            videoOffset = offset,
                            dateAdd = image.dateAdd,
                            dateModified = image.dateModified,
                            dateToken = image.dateToken,
                            duration = 0L,
                        )
                    )
                    handledUris.add(image.uri)
                }

                // vivo 独立式动态照片，需要再次查询视频进行合并
                if (motionVideoEnabled) {
                    val videos = queryVideos(activity)
                    // 确保不在 vivo 独立动态照片中出现
                    val nonEmbeddedImages = images.filter { it.uri !in handledUris }
                    val vivoMotionPhotos = mergeMotionPhotos(
                        ArrayList(nonEmbeddedImages),
                        videos
                    )
                    embeddedMotionPhotos.addAll(vivoMotionPhotos)
                }

                // Mixes both kinds into one list ordered by dateModified, newest first; the sort
                // is stable, so for equal dates the embedded items stay ahead of the paired ones.
                val sortedList = embeddedMotionPhotos.sortedByDescending { it.dateModified }
                sortedList
            } catch (e: Exception) {
                // Every failure, including a null relative path, is only logged, and the caller
                // receives an empty list.
                LogUtils.debug("MotionPhotoQuery", "MotionPhotoQueryImpl query failed: ${e.localizedMessage}")
                emptyList()
            }
        }

}
