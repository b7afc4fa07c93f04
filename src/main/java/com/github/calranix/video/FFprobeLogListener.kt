/*
 * Receives FFmpegKit log entries through apply and ignores every one, including null.
 */
package com.github.calranix.video

import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.LogCallback

class FFprobeLogListener: LogCallback {
    override fun apply(log: Log?) {
    }
}
