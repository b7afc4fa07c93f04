package com.garvelia.gif.model

/**
 * What the H.264 encoder is set up with: frame size, frame rate, bit rate and key-frame interval
 * in seconds.
 */
class VideoCodecParams {
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var frameRate: Int = 0
    @JvmField var bitRate: Int = 0
    @JvmField var iFrameInterval: Int = 1
}
