/*
 * Holds one photo's metadata as an immutable value that implements BaseMediaItem and can be passed
 * between components as a Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two lists must always
 * change together. The duration is fixed at zero and never written to the parcel.
 */
package com.lorretec.media.motion

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SimplePhoto(
    override val uri: Uri,
    override val displayName: String,
    override val relativePath: String,
    override val width: Int,
    override val height: Int,
    override val size: Long,
    override val dateAdd: Long,
    override val dateModified: Long,
    override val dateToken: Long,
    override val isMotionPhoto: Boolean = false
) : BaseMediaItem, Parcelable {

    // Not part of the parcel; plain photos have no duration.
    override val duration: Long = 0L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(displayName)
        parcel.writeString(relativePath)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(size)
        parcel.writeLong(dateAdd)
        parcel.writeLong(dateModified)
        parcel.writeLong(dateToken)
        // The Boolean is stored as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (isMotionPhoto) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SimplePhoto> {
        override fun createFromParcel(parcel: Parcel): SimplePhoto {
            return SimplePhoto(
                uri = parcel.readParcelable(SimplePhoto::class.java.classLoader)!!,
                displayName = parcel.readString()!!,
                relativePath = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                size = parcel.readLong(),
                dateAdd = parcel.readLong(),
                dateModified = parcel.readLong(),
                dateToken = parcel.readLong(),
                isMotionPhoto = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SimplePhoto?> {
            return arrayOfNulls(size)
        }
    }
}
