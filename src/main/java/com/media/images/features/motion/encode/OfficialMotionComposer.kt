/*
 * Builds a Google Motion Photo in four steps: it copies the image to a temporary JPEG in
 * outputDir, writes an XMP packet from buildXmp into it, appends the full MP4 bytes, and inserts
 * the result into the gallery through saveToGallery. compose runs every step on the IO dispatcher
 * and returns any exception as Result.failure. buildXmp and saveToGallery are open, so subclasses
 * can change the metadata or the insert.
 */
package com.media.images.features.motion.encode

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.lorretec.StorageUriUtils
import com.lorretec.LogUtils as Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorretec.media.query.UriQueryManager
import com.media.images.imgconvert.MediaWriter

/**
 * 官方 Motion Photo JPEG 合成器：图片 + MP4 → Google Motion Photo 格式
 */
open class OfficialMotionComposer : MotionPhotoComposer {

    override suspend fun compose(
        context: Context,
        imageUri: Uri,
        videoUri: Uri,
        folderPath: String,
        fileName: String,
        outputDir: File,
    ): Result<EncodeResult> {
        return withContext(Dispatchers.IO) {
            try {
                val resolver = context.contentResolver
                // The temp name is fixed, so a file left from an earlier run is deleted before the
                // copy.
                val xmpFile = File(outputDir, "temp_motion.jpg")
                if (xmpFile.exists()) xmpFile.delete()
                resolver.openInputStream(imageUri)?.use { input ->
                    FileOutputStream(xmpFile).use { output -> input.copyTo(output) }
                }

                // Decodes only the header, so no pixels are allocated; outWidth and outHeight stay
                // -1 if decoding fails.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(xmpFile.absolutePath, options)
                val width = options.outWidth
                val height = options.outHeight

                // The whole video is held in memory. A null stream becomes an IOException, which
                // the catch returns as Result.failure.
                val videoBytes = context.contentResolver.openInputStream(videoUri)?.use { it.readBytes() }
                    ?: throw IOException("Failed to read video")
                val videoSize = videoBytes.size.toLong()

                val infoResult = UriQueryManager.queryMediaInfo(context, videoUri, null, false)
                    ?: return@withContext Result.failure(Throwable("Get video info failed."))

                // The photo offset is 0 and the length is the exact video byte count, so the XMP
                // can be written before the video is in the file.
                val xmp = buildXmp(0, videoSize)

                // 将 XMP 元数据写入临时 JPEG
                val exif = ExifInterface(xmpFile)
                // The XMP is saved before the append because saveAttributes rewrites the JPEG;
                // appending afterwards keeps the video as the file's last videoSize bytes, where
                // the XMP length points.
                exif.setAttribute("Xmp", xmp)
                exif.saveAttributes()

                // 视频数据追加到 JPEG 末尾
                FileOutputStream(xmpFile, true).use { fos ->
                    fos.write(videoBytes)
                }

                Logger.log("=== width: $width, height: $height, xmp: $xmp")
                Logger.log("Video size: [$videoSize," + infoResult.size + "]")

                // These dimensions come from the video, not the photo, and the frame rate is left
                // at 0.
                val motionPhotoItem = MotionData(
                    width = infoResult.realSize.width,
                    height = infoResult.realSize.height,
                    duration = infoResult.duration,
                    videoSize = videoSize,
                    frameRate = 0L,
                )

                val resultUri = saveToGallery(
                    resolver = resolver,
                    folderPath = folderPath,
                    filename = "$fileName.jpg",
                    motionFile = xmpFile,
                    width = width,
                    height = height,
                    xmp = xmp,
                    motionData = motionPhotoItem,
                )
                // The temp file is removed only on this path; after an exception it stays until
                // the next run deletes it above.
                if (xmpFile.exists()) xmpFile.delete()

                if (resultUri != null) {
                    Result.success(EncodeResult.LivePhotoSuccess(resultUri))
                } else {
                    Result.failure(Throwable("Insert image to gallery failed."))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Delegates to MotionXmpBuilder with the ANDROID style.
     */
    open fun buildXmp(photoOffset: Long, videoLength: Long): String {
        return MotionXmpBuilder.build(photoOffset, videoLength, MotionStyle.ANDROID)
    }

    @Throws(FileNotFoundException::class)
    open fun saveToGallery(
        resolver: ContentResolver,
        folderPath: String,
        filename: String,
        motionFile: File,
        width: Int,
        height: Int,
        xmp: String,
        motionData: MotionData,
    ): Uri? {
        // The size is read after the append, so it counts the JPEG and the video together.
        val contentValues =
            StorageUriUtils.buildMediaContentValues(folderPath, filename, "image/jpeg", motionFile.length())
        // A failed bounds decode leaves -1, so no dimensions are stored in that case.
        if (width > 0 && height > 0) {
            contentValues.put(MediaStore.Images.Media.WIDTH, width)
            contentValues.put(MediaStore.Images.Media.HEIGHT, height)
        }

        // The XMP also goes into the MediaStore XMP column as bytes, apart from the copy inside
        // the JPEG.
        contentValues.put(
            MediaStore.MediaColumns.XMP,
            xmp.toByteArray(),
        )

        Logger.log("saveFileToGallery contentValues: $contentValues")
        // The whole composed file is read into memory; a null result makes compose report a
        // gallery insert failure.
        return MediaWriter.write(resolver, contentValues, motionFile.readBytes())
    }
}
