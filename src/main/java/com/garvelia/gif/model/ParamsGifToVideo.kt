package com.garvelia.gif.model

import android.graphics.RectF
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One GIF to turn into an MP4: the GIF, how often it repeats, the output name (null: a dated
 * name), frame rate and bit rate, an optional crop, and the encoder (mode 0 or less MediaCodec,
 * above 0 jcodec).
 */
@Parcelize
data class ParamsGifToVideo(
    @JvmField val gifUri: Uri,
    @JvmField val repeatTimes: Int,
    @JvmField var filename: String? = null,
    @JvmField var fps: Int = 0,
    @JvmField var bitRate: Int = 0,
    @JvmField var cropRect: RectF? = null,
    @JvmField var mode: Int = 0,
) : Parcelable
