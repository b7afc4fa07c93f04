package com.media.images.core

import android.content.ContentResolver
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.lorretec.AndroidStorage
import com.lorretec.LogUtils
import com.lorretec.media.image.ExifWhiteList
import com.lorretec.media.query.UriQueryManager
import com.media.images.OutputPathHolder
import com.media.images.models.ExifMetadata
import java.io.File

/**
 * Reads an image's EXIF and writes a copy of the image without it.
 */
class ExifCleaner {

    /** The white-listed tags the image at uri has, with their values. */
    fun readMetadata(resolver: ContentResolver, uri: Uri): ArrayList<ExifMetadata> {
        val list = ArrayList<ExifMetadata>()
        val exif = try {
            resolver.openInputStream(uri)?.use { ExifInterface(it) }
        } catch (e: Exception) {
            LogUtils.warn("ExifCleaner: can't read ${uri}: ${e.message}")
            null
        } ?: return list
        ExifWhiteList.whiteList.forEach { tag ->
            // ExifInterface reports Orientation 0 (undefined) for an image that has none
            exif.getAttribute(tag.tag)?.takeUnless { tag.tag == ExifInterface.TAG_ORIENTATION && it == "0" }
                ?.let { list.add(ExifMetadata(tag.tag, it)) }
        }
        return list
    }

    /**
     * Saves a copy of the image at uri into the save folder, as "<name>_noexif.<ext>", keeping of
     * its EXIF only the tags of metadata that the white list keeps (GPS is never kept); every other
     * tag is removed. Returns the copy's uri, or null.
     */
    fun clearMetadata(resolver: ContentResolver, uri: Uri, metadata: List<ExifMetadata>): Uri? {
        val keep = ExifWhiteList.whiteList.filter { it.defaultKeep }.map { it.tag }.toSet()
        val name = queryName(resolver, uri)
        val temp = File.createTempFile("exif_", "." + name.substringAfterLast('.', "jpg"))
        try {
            resolver.openInputStream(uri)!!.use { input -> temp.outputStream().use { input.copyTo(it) } }
            val exif = ExifInterface(temp)
            allTags.forEach { tag -> if (tag !in keep && exif.getAttribute(tag) != null) exif.setAttribute(tag, null) }
            metadata.filter { it.tag in keep }.forEach { exif.setAttribute(it.tag, it.value) }
            exif.saveAttributes()
            val displayName = name.substringBeforeLast('.') + "_noexif." + name.substringAfterLast('.', "jpg")
            return AndroidStorage.saveFile(resolver, temp, OutputPathHolder.outputPath(), displayName)
        } catch (e: Exception) {
            LogUtils.error("ExifCleaner: clear ${uri} failed: ${e.message}")
            return null
        } finally {
            temp.delete()
        }
    }

    private fun queryName(resolver: ContentResolver, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return File(uri.path!!).name
        return resolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: "image.jpg"
    }

    companion object {
        /** Every tag name ExifInterface knows (its TAG_ constants). */
        private val allTags: List<String> by lazy {
            ExifInterface::class.java.fields
                .filter { it.name.startsWith("TAG_") && it.type == String::class.java }
                .map { it.get(null) as String }
                .distinct()
        }
    }
}
