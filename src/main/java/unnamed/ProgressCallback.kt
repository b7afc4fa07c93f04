/*
 * Converts FFmpegKit statistics into a rising percentage. The shared FloatRef keeps the highest
 * fraction reported so far, and callbacks that arrive after cancelRequested is set are ignored.
 */
package unnamed

import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import com.github.calranix.ConvertProgress
import com.github.calranix.ffmpeg.FFmpegExecutor
import com.github.calranix.ffmpeg.FFmpegProgressCallback

import kotlin.jvm.internal.Ref

class ProgressCallback(@JvmField val executor: FFmpegExecutor, @JvmField val duration: Long, @JvmField val progress: Ref.FloatRef, @JvmField val callbackHolder: FFmpegProgressCallback): StatisticsCallback {
    override fun apply(statistics: Statistics) {
        val time = statistics.time
        if (!executor.cancelRequested.get()) {
            // Without a known duration, fall back to the frame number as a percentage, then to the raw time
            val p = if (duration > 0L) {
                (time.toLong().toFloat() / duration.toFloat()).coerceIn(0f, 1f)
            } else if (statistics.videoFrameNumber > 0) {
                (statistics.videoFrameNumber.toFloat() / 100f).coerceIn(0f, 1f)
            } else if (time > 0) {
                (time.toFloat() / 10000f).coerceIn(0f, 1f)
            } else {
                0f
            }
            // Only strictly higher fractions are reported, so repeated or backward readings never
            // reach onProgress.
            if (p > progress.element) {
                progress.element = p
                callbackHolder.onProgress(ConvertProgress((progress.element * 100).toInt().coerceIn(0, 100)))
            }
        }
    }

}
