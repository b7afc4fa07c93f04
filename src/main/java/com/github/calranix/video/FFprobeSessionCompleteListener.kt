/*
 * Receives the finished FFprobe session through apply and discards it without reading any result.
 */
package com.github.calranix.video

import com.arthenica.ffmpegkit.FFprobeSession
import com.arthenica.ffmpegkit.FFprobeSessionCompleteCallback

class FFprobeSessionCompleteListener: FFprobeSessionCompleteCallback {
    override fun apply(session: FFprobeSession?) {
    }
}
