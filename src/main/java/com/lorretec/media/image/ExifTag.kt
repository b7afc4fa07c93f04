/*
 * Describes one EXIF tag by its name, value type, category and default keep flag.
 */
package com.lorretec.media.image

data class ExifTag(val tag: String, val type: ExifType, val category: ExifCategory, val defaultKeep: Boolean)
