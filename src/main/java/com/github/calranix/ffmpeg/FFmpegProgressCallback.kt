/*
 * Declares a ConvertProgress hook whose default body does nothing, so implementers may skip it.
 */
package com.github.calranix.ffmpeg

import com.github.calranix.ConvertProgress

interface FFmpegProgressCallback {
    fun onProgress(progress: ConvertProgress) {}
}
