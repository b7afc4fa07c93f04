/*
 * Holds the metadata of one video as a parcelable data class: frame size, duration, bitrates,
 * rotation, color format, frame rates and MIME type. equals and hashCode are written out by hand
 * over the same eleven fields.
 */
package com.lorretec.media

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class VideoMetaData2(
    var width: Int = 0,
    var height: Int = 0,
    var duration: Long = 0,
    var bitRate: Int = 0,
    var rotation: Int = 0,
    var colorFormat: Int = 0,
    var frameRate: Int = 0,
    var iFrameRate: Float = 0F,
    var videoBitrate: Double = 0.0,
    var audioBitrate: Double = 0.0,
    var mimeType: String = "",
) : Parcelable {

    /**
     * Width, height and duration must all be positive, so an instance built from the defaults is
     * not valid.
     */
    fun isValid() = width > 0 && height > 0 && duration > 0

    /**
     * Depends on the angle of video to create the real size
     */
    val realSize get() = when (rotation) {
        // A quarter turn swaps the axes: width 1920, height 1080 and rotation 90 give
        // Resolution(1080, 1920), while 0, 180 or any other value keeps the stored order.
        90, 270 -> Resolution(height, width)
        else    -> Resolution(width, height)
    }

    /**
     * All fields are var, so changing one while the object sits in a hash set changes both equals
     * and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoMetaData2) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (duration != other.duration) return false

        if (bitRate != other.bitRate) return false
        if (rotation != other.rotation) return false
        if (colorFormat != other.colorFormat) return false

        if (frameRate != other.frameRate) return false
        if (iFrameRate.compareTo(other.iFrameRate) != 0) return false
        if (videoBitrate.compareTo(other.videoBitrate) != 0) return false

        if (audioBitrate.compareTo(other.audioBitrate) != 0) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, with multiplier 31 and wrapping Int
     * overflow; a new field must be added here and in equals.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + duration.hashCode()
        result = 31 * result + bitRate
        result = 31 * result + rotation
        result = 31 * result + colorFormat
        result = 31 * result + frameRate
        result = 31 * result + iFrameRate.hashCode()
        result = 31 * result + videoBitrate.hashCode()
        result = 31 * result + audioBitrate.hashCode()
        result = 31 * result + mimeType.hashCode()
        return result
    }
}
