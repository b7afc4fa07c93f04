package com.media.images.features.trim

/**
 * A range of the video, in ms.
 */
class TrimRange(startMs: Int, endMs: Int) {
    val start: Long = startMs.toLong()
    val end: Long = endMs.toLong()
}
