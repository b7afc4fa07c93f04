package com.media.images.features.trim

/**
 * Gives the range seek bar the length of the chosen range (ms) to show.
 */
interface TrimInfoProvider {
    fun getTrimDuration(): Int
}
