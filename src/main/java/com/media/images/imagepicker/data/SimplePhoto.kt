/*
 * Holds one photo's metadata as a BaseMediaItem and flattens it into an Android Parcel, without
 * any video offset or second Uri. writeToParcel and SimplePhotoCreator.createFromParcel must list
 * the same ten fields in the same order, and the creator is published through the static CREATOR
 * field.
 */
package com.media.images.imagepicker.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Only the ten constructor properties go through copy() and parceling, so duration comes back as 0
 * from either and must be set again afterwards.
 */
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
) : BaseMediaItem {

    // Not written to the parcel and not part of equality
    override var duration: Long = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(displayName)
        dest.writeString(relativePath)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeLong(size)
        dest.writeLong(dateAdd)
        dest.writeLong(dateModified)
        dest.writeLong(dateToken)
        // The flag is written as 1 or 0, and the reader turns any nonzero Int into true.
        dest.writeInt(if (isMotionPhoto) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimplePhoto> = SimplePhotoCreator()
    }

    class SimplePhotoCreator : Parcelable.Creator<SimplePhoto> {
        override fun createFromParcel(parcel: Parcel): SimplePhoto {
            // Reads mirror the write order exactly: uri, two strings, two Ints, four Longs, then
            // the flag.
            val uri = parcel.readParcelable<Uri>(SimplePhoto::class.java.classLoader)
            val displayName = parcel.readString()
            val relativePath = parcel.readString()
            val width = parcel.readInt()
            val height = parcel.readInt()
            val size = parcel.readLong()
            val dateAdd = parcel.readLong()
            val dateModified = parcel.readLong()
            val dateToken = parcel.readLong()
            val isMotionPhoto = parcel.readInt() != 0

            // The !! asserts throw NullPointerException when a null uri, displayName or
            // relativePath was written.
            return SimplePhoto(
                uri!!,
                displayName!!,
                relativePath!!,
                width,
                height,
                size,
                dateAdd,
                dateModified,
                dateToken,
                isMotionPhoto
            )
        }

        override fun newArray(size: Int): Array<SimplePhoto?> {
            return arrayOfNulls(size)
        }
    }
}
