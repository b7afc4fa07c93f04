package com.media.images.features.trim

/**
 * What the trim timeline reports: the chosen range and the play position, in ms.
 */
interface OnTrimRangeChangeListener {
    fun onRangeChanged(start: Int, end: Int)
    fun onSeekTo(position: Int)
}
