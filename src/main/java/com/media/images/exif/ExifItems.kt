/*
 * Turns GPS data and EXIF attributes into label and value pairs for the photo details screen, with
 * labels taken from string resources.
 */
package com.media.images.exif

import android.content.Context
import androidx.exifinterface.media.ExifInterface
import com.lorretec.media.image.ExifCategory
import com.lorretec.media.image.ExifWhiteList
import com.media.images.R
import com.media.images.preview.ExifInfo
import com.media.images.preview.GpsInfo

/**
 * The rows (label, value) the photo details screen shows for an image's EXIF and GPS.
 */
class ExifItems(private val context: Context) {

    /**
     * Empty when gps is null or not available. Otherwise it holds three rows in the order
     * latitude, longitude, altitude, each value formatted with toString.
     */
    fun gpsItems(gps: GpsInfo?): ArrayList<Pair<String, String>> {
        val items = ArrayList<Pair<String, String>>()
        if (gps == null || !gps.isAvailable()) return items
        items.add(context.getString(R.string.cl_exif_latitude) to gps.latitude.toString())
        items.add(context.getString(R.string.cl_exif_longitude) to gps.longitude.toString())
        items.add(context.getString(R.string.cl_exif_altitude) to gps.altitude.toString())
        return items
    }

    /** One row per non-GPS white-listed tag, in the list's order; empty values are skipped by the screen. */
    fun exifItems(exifInfo: ExifInfo): ArrayList<Pair<String, String>> {
        val items = ArrayList<Pair<String, String>>()
        // A white-listed tag the image lacks still gets a row, with an empty string as its value.
        ExifWhiteList.whiteList.filter { it.category != ExifCategory.GPS }.forEach { tag ->
            items.add(label(tag.tag) to exifInfo.attributes[tag.tag].orEmpty())
        }
        return items
    }

    /**
     * Tags without a case here show under their raw tag name. The ISO tag uses a fixed label
     * rather than one from resources.
     */
    private fun label(tag: String): String = when (tag) {
        ExifInterface.TAG_MAKE -> context.getString(R.string.cl_exif_make)
        ExifInterface.TAG_MODEL -> context.getString(R.string.cl_exif_model)
        ExifInterface.TAG_DATETIME_ORIGINAL -> context.getString(R.string.cl_exif_datetime_original)
        ExifInterface.TAG_EXPOSURE_TIME -> context.getString(R.string.cl_exif_exposure_time)
        ExifInterface.TAG_F_NUMBER -> context.getString(R.string.cl_exif_f_number)
        ExifInterface.TAG_FOCAL_LENGTH -> context.getString(R.string.cl_exif_focal_length)
        ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY -> "ISO"
        else -> tag
    }
}
