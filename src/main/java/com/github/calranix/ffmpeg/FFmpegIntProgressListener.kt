/*
 * Narrows the progress listener so subclasses get a no-argument callback; the statistics and
 * computed fraction are discarded on each update.
 */
package com.github.calranix.ffmpeg

import com.arthenica.ffmpegkit.Statistics

abstract class FFmpegIntProgressListener : FFmpegProgressListener() {

    abstract fun onIntProgress()

    final override fun onProgress(statistics: Statistics, progress: Float) {

        onIntProgress()
    }
}
