package com.lorretec.media.image

/**
 * How an EXIF tag's value is read and written.
 */
enum class ExifType { STRING, INT, RATIONAL }
