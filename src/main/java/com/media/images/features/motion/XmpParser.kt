package com.media.images.features.motion

/**
 * Reads the place of the video from a motion photo's XMP: GCamera:MicroVideoOffset, or the
 * Length (and Padding) of the Container item whose Semantic is MotionPhoto.
 */
object XmpParser {

    fun parse(xmp: String): XmpMeta? {
        Regex("MicroVideoOffset=\"(\\d+)\"").find(xmp)?.let {
            return XmpMeta(it.groupValues[1].toLong())
        }
        val item = Regex("<[^<>]*Semantic=\"MotionPhoto\"[^<>]*>").find(xmp)?.value ?: return null
        val length = Regex("Length=\"(\\d+)\"").find(item)?.groupValues?.get(1)?.toLong() ?: return null
        val padding = Regex("Padding=\"(\\d+)\"").find(item)?.groupValues?.get(1)?.toLong() ?: 0L
        return XmpMeta(length + padding)
    }
}
