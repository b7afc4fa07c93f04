/*
 * Holds a nullable FFmpegKit session and an atomic cancel-request flag that starts false.
 */
package com.github.calranix.ffmpeg

import com.arthenica.ffmpegkit.FFmpegSession
import java.util.concurrent.atomic.AtomicBoolean

class FFmpegExecutor {
    var session: FFmpegSession? = null

    val cancelRequested = AtomicBoolean(false)
}
