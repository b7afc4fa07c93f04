/*
 * Lists the EXIF tags as ExifTag entries, and each entry names an ExifInterface tag constant with
 * its value type, its category and whether it is kept by default. The orientation, camera and time
 * tags all default to kept, and all seven GPS tags default to not kept.
 */
package com.lorretec.media.image

import androidx.exifinterface.media.ExifInterface

/**
 * As an object it has one shared instance, so every caller reads the same list.
 */
object ExifWhiteList {
    /**
     * listOf gives a read-only list in declaration order and does not remove duplicates. GPS
     * latitude and longitude are typed STRING, but altitude is RATIONAL. The exposure time,
     * f-number and focal length are also RATIONAL.
     */
    val whiteList = listOf(
        ExifTag(ExifInterface.TAG_ORIENTATION, ExifType.INT, ExifCategory.BASIC, true),
        ExifTag(ExifInterface.TAG_MAKE, ExifType.STRING, ExifCategory.CAMERA, true),
        ExifTag(ExifInterface.TAG_MODEL, ExifType.STRING, ExifCategory.CAMERA, true),
        ExifTag(ExifInterface.TAG_SOFTWARE, ExifType.STRING, ExifCategory.CAMERA, true),

        ExifTag(ExifInterface.TAG_EXPOSURE_TIME, ExifType.RATIONAL, ExifCategory.CAMERA, true),
        ExifTag(ExifInterface.TAG_F_NUMBER, ExifType.RATIONAL, ExifCategory.CAMERA, true),
        ExifTag(ExifInterface.TAG_SENSITIVITY_TYPE, ExifType.INT, ExifCategory.CAMERA, true),
        ExifTag(ExifInterface.TAG_FOCAL_LENGTH, ExifType.RATIONAL, ExifCategory.CAMERA, true),
        ExifTag(ExifInterface.TAG_FLASH, ExifType.INT, ExifCategory.CAMERA, true),
        ExifTag(ExifInterface.TAG_WHITE_BALANCE, ExifType.INT, ExifCategory.CAMERA, true),
        ExifTag(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, ExifType.INT, ExifCategory.CAMERA, true),

        // Time:
        ExifTag(ExifInterface.TAG_DATETIME, ExifType.STRING, ExifCategory.TIME, true),
        ExifTag(ExifInterface.TAG_DATETIME_ORIGINAL, ExifType.STRING, ExifCategory.TIME, true),
        ExifTag(ExifInterface.TAG_DATETIME_DIGITIZED, ExifType.STRING, ExifCategory.TIME, true),

        // GPS: Default be false, not keeping
        ExifTag(ExifInterface.TAG_GPS_LATITUDE, ExifType.STRING, ExifCategory.GPS, false),
        ExifTag(ExifInterface.TAG_GPS_LATITUDE_REF, ExifType.STRING, ExifCategory.GPS, false),
        ExifTag(ExifInterface.TAG_GPS_LONGITUDE, ExifType.STRING, ExifCategory.GPS, false),
        ExifTag(ExifInterface.TAG_GPS_LONGITUDE_REF, ExifType.STRING, ExifCategory.GPS, false),
        ExifTag(ExifInterface.TAG_GPS_ALTITUDE, ExifType.RATIONAL, ExifCategory.GPS, false),

        ExifTag(ExifInterface.TAG_GPS_DATESTAMP, ExifType.STRING, ExifCategory.GPS, false),
        ExifTag(ExifInterface.TAG_GPS_TIMESTAMP, ExifType.STRING, ExifCategory.GPS, false),
    )
}
