package com.media.images.features.trim

/**
 * What the video player reports.
 */
interface PlayerListener {
    fun onCompletion()
    fun onPlay()
    fun onError(error: String)
    fun onPause()
    fun onStop()
}
