package com.media.images.features.motion

/**
 * What a motion photo's XMP tells: the video starts videoOffset bytes before the end of the file.
 */
data class XmpMeta(val videoOffset: Long)
