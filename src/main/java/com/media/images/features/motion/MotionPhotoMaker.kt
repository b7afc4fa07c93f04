/*
 * Builds a motion photo by copying the source JPEG, writing motion-photo XMP that declares the
 * MP4's byte length, then appending the video bytes to the end of the file. save puts that file
 * into the gallery as image/jpeg with the given width and height. create must run before save on
 * the same outputFile.
 */
package com.media.images.features.motion

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.lorretec.StorageUriUtils
import com.media.images.features.motion.encode.MotionStyle
import com.media.images.features.motion.encode.MotionXmpBuilder
import com.media.images.imgconvert.MediaWriter
import java.io.File
import java.io.FileOutputStream

/**
 * The first way of making a motion photo: a file of the JPEG with the motion XMP and the MP4
 * appended, then saved into the gallery.
 */
object MotionPhotoMaker {

    fun create(context: Context, imageUri: Uri, videoUri: Uri, outputFile: File) {
        val resolver = context.contentResolver
        resolver.openInputStream(imageUri)!!.use { input -> FileOutputStream(outputFile).use { input.copyTo(it) } }
        // The whole video is read into memory, because its byte count goes into the XMP before the
        // bytes are appended.
        val video = resolver.openInputStream(videoUri)!!.use { it.readBytes() }
        val exif = ExifInterface(outputFile)
        // Presentation offset 0 places the still at the video's start. The XMP is written before
        // the append so that the video stays the last bytes of the file, matching the declared
        // Length.
        exif.setAttribute(ExifInterface.TAG_XMP, MotionXmpBuilder.build(0, video.size.toLong(), MotionStyle.ANDROID))
        exif.saveAttributes()
        // Append mode places the MP4 directly after the JPEG data.
        FileOutputStream(outputFile, true).use { it.write(video) }
    }

    fun save(resolver: ContentResolver, outputDir: String, filename: String, file: File, width: Int, height: Int): Uri? {
        val values = StorageUriUtils.buildMediaContentValues(outputDir, filename, "image/jpeg", file.length())
        values.put(MediaStore.Images.Media.WIDTH, width)
        values.put(MediaStore.Images.Media.HEIGHT, height)
        return MediaWriter.write(resolver, values, file.readBytes())
    }
}
