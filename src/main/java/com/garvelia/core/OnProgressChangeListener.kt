package com.garvelia.core

/**
 * Told the progress of an encode, in percent.
 */
interface OnProgressChangeListener {
    fun onProgress(progress: Int)
}
