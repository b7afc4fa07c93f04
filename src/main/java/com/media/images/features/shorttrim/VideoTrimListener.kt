package com.media.images.features.shorttrim

/**
 * What the trimmer view reports: the video is ready, the cut was saved (its path), or the user
 * cancelled.
 */
interface VideoTrimListener {
    fun onTrimReady()
    fun onTrimmedVideoSaved(path: String)
    fun onCancel()
}
