/*
 * Reads EXIF through androidx ExifInterface in two ways. read() returns the white-listed tags that
 * have non-empty values, a formatted aperture and a GPS position. readMetadata() returns every
 * white-listed tag that is present, grouped into one MetadataDirectory per category. Both close
 * the stream they read and return null when it cannot be opened or parsed.
 */
package com.media.images.preview

import android.content.ContentResolver
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.lorretec.LogUtils
import com.lorretec.media.image.ExifWhiteList
import java.io.InputStream

/**
 * Reads an image's EXIF through androidx ExifInterface.
 */
class ExifReader {

    /** The EXIF of uri, or null when it can't be read. */
    fun read(resolver: ContentResolver, uri: Uri): ExifInfo? {
        val exif = try {
            resolver.openInputStream(uri)?.use { ExifInterface(it) }
        } catch (e: Exception) {
            LogUtils.warn("ExifReader: ${e.message}")
            null
        } ?: return null
        val attributes = LinkedHashMap<String, String>()
        // LinkedHashMap keeps the tags in the white list's order.
        ExifWhiteList.whiteList.forEach { tag ->
            exif.getAttribute(tag.tag)?.takeIf { it.isNotEmpty() }?.let { attributes[tag.tag] = it }
        }
        val fNumber = exif.getAttributeDouble(ExifInterface.TAG_F_NUMBER, 0.0)
        // An FNumber of 1.8 gives "f/1.8". A missing tag falls back to 0.0, which gives a null
        // aperture.
        val aperture = if (fNumber > 0) "f/" + String.format("%.1f", fNumber) else null
        val latLong = exif.latLong
        // latLong is null when the GPS tags are absent, and then gps is null too. A missing
        // altitude becomes 0.0.
        val gps = latLong?.let { GpsInfo(it[0], it[1], exif.getAltitude(0.0)) }
        return ExifInfo(attributes, aperture, gps)
    }

    companion object {

        /** Every white-listed tag of the image in input, grouped by category; null when unreadable. */
        @JvmStatic
        fun readMetadata(input: InputStream?): List<MetadataDirectory>? {
            input ?: return null
            val exif = try {
                input.use { ExifInterface(it) }
            } catch (e: Exception) {
                return null
            }
            // groupBy keeps categories in the order they first appear. A category with none of its
            // tags present still produces a directory, with an empty tag list.
            return ExifWhiteList.whiteList.groupBy { it.category }.map { (category, tags) ->
                MetadataDirectory(category.name, tags.mapNotNull { tag ->
                    exif.getAttribute(tag.tag)?.let { MetadataTag(tag.tag, it, tag.type.name) }
                })
            }
        }
    }
}
