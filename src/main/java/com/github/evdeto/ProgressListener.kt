package com.github.evdeto

/**
 * Declared as a fun interface, so a Kotlin lambda can be passed as onProgress.
 */
fun interface ProgressListener {
    /**
     * Called with the number of frames processed so far and the total frame count.
     */
    fun onProgress(framesDone: Int, framesTotal: Int): Boolean
}
