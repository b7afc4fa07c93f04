package com.lorretec.media.image

/**
 * The group an EXIF tag is listed under.
 */
enum class ExifCategory { BASIC, CAMERA, TIME, GPS }
