/*
 * Decodes an image from a content uri and re-encodes it as JPEG, WebP or HEIF into a file under
 * the cache folder format_convert. For JPEG output it can also copy a few EXIF tags across.
 * convert picks the encoder from the mime type, puts transparent areas on white for JPEG, names
 * the file after the source's display name and returns null on failure. clearTempFiles removes the
 * whole folder, so files returned earlier are gone after it.
 */
package com.media.images.features.format

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import androidx.exifinterface.media.ExifInterface
import com.lorretec.LogUtils
import com.media.images.imgconvert.BitmapEncoder
import java.io.File

/**
 * Converts images into temporary files of another format, in the cache folder.
 */
object ImageConverterManager {

    private const val TEMP_DIR = "format_convert"

    /**
     * Writes the image at uri as targetMimeType (image/jpeg, image/webp, image/heif) at quality
     * 0-100; keepExif copies the EXIF of a JPEG source into a JPEG
     * output. Returns the file, or null when it fails.
     */
    fun convert(context: Context, uri: Uri, targetMimeType: String, quality: Int, keepExif: Boolean): File? {
        // HEIF maps to null here, and a null format later sends the write to
        // BitmapEncoder.writeHeic instead of Bitmap.compress.
        val format = when (targetMimeType) {
            ImageFormatType.JPG.mimeType -> Bitmap.CompressFormat.JPEG
            ImageFormatType.WEBP.mimeType -> Bitmap.CompressFormat.WEBP
            ImageFormatType.HEIF.mimeType -> null
            else -> {
                LogUtils.warn("ImageConverterManager: no encoder for $targetMimeType")
                return null
            }
        }
        // Only the three mime types matched above reach this line, and each equals one entry's
        // mimeType, so first finds a match.
        val type = ImageFormatType.entries.first { it.mimeType == targetMimeType }
        return try {
            // A null stream or an image that cannot be decoded returns null without a log; only
            // thrown exceptions are logged below.
            val source = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
            // JPEG has no alpha: transparent parts go on white.
            val bitmap = if (format == Bitmap.CompressFormat.JPEG && source.hasAlpha()) {
                Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888).also {
                    android.graphics.Canvas(it).apply { drawColor(Color.WHITE); drawBitmap(source, 0f, 0f, null) }
                }
            } else source
            // The result of mkdirs is ignored, so an existing folder does not stop the write.
            val dir = File(context.cacheDir, TEMP_DIR).apply { mkdirs() }
            // Example: a source named holiday.png converted to WebP becomes holiday_<millis>.webp,
            // and the timestamp keeps repeated conversions apart.
            val file = File(dir, baseName(context, uri) + "_" + System.currentTimeMillis() + "." + type.extension)
            if (format == null) BitmapEncoder.writeHeic(bitmap, quality, file)
            else file.outputStream().use { bitmap.compress(format, quality, it) }
            // This runs after the pixels are written, because ExifInterface edits a JPEG file that
            // already exists.
            if (keepExif && format == Bitmap.CompressFormat.JPEG) copyExif(context, uri, file)
            file
        } catch (e: Exception) {
            LogUtils.error("ImageConverterManager: convert $uri failed: ${e.message}")
            null
        }
    }

    /** Deletes the temporary files left by [convert]. */
    fun clearTempFiles(context: Context) {
        File(context.cacheDir, TEMP_DIR).deleteRecursively()
    }

    private fun baseName(context: Context, uri: Uri): String {
        val name = try {
            // Only the display name column is requested, so index 0 of the first row is that name.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        } ?: uri.lastPathSegment ?: "image"
        // Only the last extension is dropped: a.b.jpg gives a.b, and a name without a dot stays
        // whole.
        return name.substringBeforeLast('.')
    }

    private fun copyExif(context: Context, uri: Uri, file: File) {
        val source = context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) } ?: return
        val target = ExifInterface(file)
        // Only these five tags are copied, and a tag the source lacks is skipped rather than
        // cleared in the output.
        for (tag in arrayOf(ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_ORIENTATION)) {
            source.getAttribute(tag)?.let { target.setAttribute(tag, it) }
        }
        // The output file is rewritten in place with the copied tags.
        target.saveAttributes()
    }
}
