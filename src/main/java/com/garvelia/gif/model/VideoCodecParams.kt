package com.garvelia.gif.model

/**
 * Settings handed to the H.264 encoder: frame size (multiples of 16), bit rate, frame rate and the
 * key-frame interval in seconds.
 */
class VideoCodecParams {
    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    @JvmField
    var bitRate: Int = 0

    @JvmField
    var frameRate: Int = 0

    @JvmField
    var iFrameInterval: Int = 1
}
