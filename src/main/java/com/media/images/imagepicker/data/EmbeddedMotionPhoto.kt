/*
 * Holds one media item's metadata, including a videoOffset, as an immutable BaseMediaItem and
 * moves it across Android Parcels. writeToParcel writes twelve fields in a fixed order, and the
 * nested creator, reached through the static CREATOR field, reads them back in that same order to
 * rebuild an equal instance. Adding, removing or reordering a field must change both methods
 * together, or later reads land on the wrong values.
 */
package com.media.images.imagepicker.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * isMotionPhoto defaults to true but is still parceled, so an instance built with false keeps
 * false after a round trip.
 */
data class EmbeddedMotionPhoto(
    override val uri: Uri,
    override val displayName: String,
    override val relativePath: String,
    override val width: Int,
    override val height: Int,
    override val size: Long,
    val videoOffset: Long,
    override val dateAdd: Long,
    override val dateModified: Long,
    override val dateToken: Long,
    override val duration: Long,
    override val isMotionPhoto: Boolean = true,
) : BaseMediaItem {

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
        dest.writeLong(videoOffset)
        dest.writeLong(dateAdd)
        dest.writeLong(dateModified)
        dest.writeLong(dateToken)
        dest.writeLong(duration)
        // The flag travels as an Int, 1 for true and 0 for false.
        dest.writeInt(if (isMotionPhoto) 1 else 0)
    }

    companion object {

        /**
         * JvmField makes CREATOR a plain static field, which is where Android's Parcelable
         * unmarshalling looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmbeddedMotionPhoto> = EmbeddedMotionPhotoCreator()
    }

    class EmbeddedMotionPhotoCreator : Parcelable.Creator<EmbeddedMotionPhoto> {
        override fun createFromParcel(parcel: Parcel): EmbeddedMotionPhoto {
            val uri = parcel.readParcelable<Uri>(EmbeddedMotionPhoto::class.java.classLoader)
            val displayName = parcel.readString()
            val relativePath = parcel.readString()
            val width = parcel.readInt()
            val height = parcel.readInt()
            val size = parcel.readLong()
            val videoOffset = parcel.readLong()
            val dateAdd = parcel.readLong()
            val dateModified = parcel.readLong()
            val dateToken = parcel.readLong()
            val duration = parcel.readLong()
            // Any nonzero Int reads as true, which matches the 1 written for true.
            val isMotionPhoto = parcel.readInt() != 0

            // The !! asserts throw NullPointerException if the parcel held null for uri,
            // displayName or relativePath, since the constructor takes them as non-null.
            return EmbeddedMotionPhoto(
                uri!!,
                displayName!!,
                relativePath!!,
                width,
                height,
                size,
                videoOffset,
                dateAdd,
                dateModified,
                dateToken,
                duration,
                isMotionPhoto
            )
        }

        override fun newArray(size: Int): Array<EmbeddedMotionPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
