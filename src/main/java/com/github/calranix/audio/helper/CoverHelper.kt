/*
 * Maps uppercase format names to a cover file extension, and extensions to a codec name, for
 * example "FLAC" to "png" to "png". Keys are case-sensitive, and unknown keys return null.
 */
package com.github.calranix.audio.helper

object CoverHelper {
    val extensionByFormat: Map<String, String> = mapOf(
        "MP3" to "jpg",
        "AAC" to "jpg",
        "M4A" to "jpg",
        "WMA" to "jpg",
        "AC3" to "jpg",
        "FLAC" to "png",
        "OGG" to "png",
        "WAV" to "png"
    )

    val codecByExtension: Map<String, String> = mapOf(
        "jpg" to "mjpeg",
        "jpeg" to "mjpeg",
        "png" to "png"
    )
}
