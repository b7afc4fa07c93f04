/*
 * Carries the settings for changing a video's audio volume between Android components as a
 * Parcelable. writeToParcel writes the six fields in constructor order, and CREATOR reads them
 * back in that exact order. Any field that is added, removed or reordered must change in both
 * places, or the values will be read into the wrong fields.
 */
package com.github.calranix.params

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * 音频音轨增减调整参数Model
 */
data class VideoVolumeParams(
    val videoUri: Uri,
    val volume: Float,
    val videoDurationMs: Long,
    val outputBaseName: String,
    val outputExtension: String,
    val videoOutputFolderPath: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(videoUri, flags)
        dest.writeFloat(volume)
        dest.writeLong(videoDurationMs)
        dest.writeString(outputBaseName)
        dest.writeString(outputExtension)
        dest.writeString(videoOutputFolderPath)
    }

    /**
     * The companion's name makes Kotlin emit a static CREATOR field, which Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoVolumeParams> {
        override fun createFromParcel(parcel: Parcel): VideoVolumeParams {
            // The !! reads throw NullPointerException if a null Uri or string was written.
            return VideoVolumeParams(
                videoUri = parcel.readParcelable(VideoVolumeParams::class.java.classLoader)!!,
                volume = parcel.readFloat(),
                videoDurationMs = parcel.readLong(),
                outputBaseName = parcel.readString()!!,
                outputExtension = parcel.readString()!!,
                videoOutputFolderPath = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<VideoVolumeParams?> = arrayOfNulls(size)
    }
}
