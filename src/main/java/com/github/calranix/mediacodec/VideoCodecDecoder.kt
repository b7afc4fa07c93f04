/*
 * Opens the Uri in a MediaExtractor and builds a VideoCodecInfo from the first track whose MIME
 * type starts with "video/". If no track qualifies, it returns a default VideoCodecInfo. The
 * finally block releases the extractor on every path, including when setDataSource throws.
 */
package com.github.calranix.mediacodec

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import com.github.calranix.video.VideoCodecInfo

/**
 * Reads a video's codec information from the MediaFormat of its video track.
 */
object VideoCodecDecoder {

    fun getVideoCodecInfo(context: Context, uri: Uri): VideoCodecInfo {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, uri, null)
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (!mime.startsWith("video/")) continue
                // A key the format lacks reads as 0 instead of throwing.
                fun int(key: String) = if (format.containsKey(key)) format.getInteger(key) else 0
                return VideoCodecInfo(
                    videoCodec = VideoCodecInfo.stripMediaPrefix(mime),
                    mimeType = mime,
                    videoBitrate = int(MediaFormat.KEY_BIT_RATE).toLong(),
                    frameRate = if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        // getNumber reads the frame rate whether it is stored as an int or a
                        // float.
                        format.getNumber(MediaFormat.KEY_FRAME_RATE)!!.toDouble()
                    } else 0.0,
                    width = int(MediaFormat.KEY_WIDTH),
                    height = int(MediaFormat.KEY_HEIGHT),
                    duration = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) / 1000 else 0L,
                    rotation = int(MediaFormat.KEY_ROTATION),
                )
            }
            return VideoCodecInfo()
        } finally {
            extractor.release()
        }
    }
}
