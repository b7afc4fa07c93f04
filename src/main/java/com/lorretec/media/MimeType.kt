/*
 * Classifies MIME types by their top-level type and converts between extensions and MIME types
 * through Android's MimeTypeMap, lowercasing the input first.
 */
package com.lorretec.media

import android.webkit.MimeTypeMap

object MimeType {
    /**
     * The prefix match ignores case, so "IMAGE/PNG" counts as an image; a null type gives false.
     */
    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/", ignoreCase = true) == true

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/", ignoreCase = true) == true

    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = mimeType?.startsWith("audio/", ignoreCase = true) == true

    /**
     * "png" gives "image/png"; an unknown extension gives "".
     */
    @JvmStatic
    fun fromExtension(extension: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: ""

    /**
     * "image/jpeg" gives "jpg"; an unknown type gives "".
     */
    @JvmStatic
    fun getExtension(mimeType: String): String =
        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType.lowercase()) ?: ""
}
