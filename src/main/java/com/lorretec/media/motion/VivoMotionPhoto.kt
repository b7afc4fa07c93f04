/*
 * Describes a motion photo whose still image and video are reached through two separate URIs, with
 * a size for each part and the clip duration, and lets it be passed between components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel walk the same fixed field order, including
 * both URIs in sequence and the duration. Adding or reordering a field must therefore be done in
 * both places. isMotionPhoto defaults to true here.
 */
package com.lorretec.media.motion

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class VivoMotionPhoto(
    override val uri: Uri,
    val videoUri: Uri,
    override val displayName: String,
    override val relativePath: String,
    override val width: Int,
    override val height: Int,
    override val size: Long,
    val imageSize: Long,
    val videoSize: Long,
    override val dateAdd: Long,
    override val dateModified: Long,
    override val dateToken: Long,
    override val duration: Long,
    override val isMotionPhoto: Boolean = true
) : BaseMediaItem, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        // A Parcel carries no field names, so the video URI must be read second, right after the
        // image URI, in createFromParcel.
        parcel.writeParcelable(videoUri, flags)
        parcel.writeString(displayName)
        parcel.writeString(relativePath)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(size)
        parcel.writeLong(imageSize)
        parcel.writeLong(videoSize)
        parcel.writeLong(dateAdd)
        parcel.writeLong(dateModified)
        parcel.writeLong(dateToken)
        // Unlike SimplePhoto, the duration is serialized; it sits between dateToken and the motion
        // flag.
        parcel.writeLong(duration)
        parcel.writeInt(if (isMotionPhoto) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VivoMotionPhoto> {
        override fun createFromParcel(parcel: Parcel): VivoMotionPhoto {
            return VivoMotionPhoto(
                uri = parcel.readParcelable(VivoMotionPhoto::class.java.classLoader)!!,
                videoUri = parcel.readParcelable(VivoMotionPhoto::class.java.classLoader)!!,
                displayName = parcel.readString()!!,
                relativePath = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                size = parcel.readLong(),
                imageSize = parcel.readLong(),
                videoSize = parcel.readLong(),
                dateAdd = parcel.readLong(),
                dateModified = parcel.readLong(),
                dateToken = parcel.readLong(),
                duration = parcel.readLong(),
                isMotionPhoto = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VivoMotionPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
