package com.media.images.features.trim

/**
 * A file name without its extension and with the characters file systems refuse replaced by '_'.
 */
class FileNameSanitizer(private val name: String) {

    fun sanitize(): String = name.substringBeforeLast('.').replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").trim()
}
