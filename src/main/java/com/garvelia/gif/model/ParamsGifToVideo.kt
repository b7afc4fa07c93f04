package com.garvelia.gif.model

import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One GIF→MP4 job: the GIF, how many times its frames repeat, the output name (null: a time stamp),
 * frame rate, bit rate, an optional crop, and the encoder (mode above 0: jcodec, else MediaCodec).
 */
@Parcelize
class ParamsGifToVideo(
    @JvmField val gifUri: Uri,
    @JvmField val repeatTimes: Int,
    @JvmField var filename: String? = null,
    @JvmField var fps: Int = 25,
    @JvmField var bitRate: Int = 8_000_000,
    @JvmField var cropRect: Rect? = null,
    @JvmField var mode: Int = 0,
) : Parcelable
