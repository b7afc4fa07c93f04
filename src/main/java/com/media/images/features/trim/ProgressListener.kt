package com.media.images.features.trim

/**
 * The play position (ms) while the player plays.
 */
interface ProgressListener {
    fun onProgress(position: Long)
}
