/*
 * Holds one media item that points at two content Uris, the main uri and a separate videoUri, and
 * keeps imageSize and videoSize beside the overall size. writeToParcel flattens all fourteen
 * fields into an Android Parcel, and VivoMotionPhotoCreator, published through the static CREATOR
 * field, reads them back in the same sequence. The two Uri writes must keep the same order on both
 * sides, because both are read as the same type and a swap would exchange them silently instead of
 * failing.
 */
package com.media.images.imagepicker.data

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
) : BaseMediaItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records each Uri's class, so readParcelable can rebuild it with the
        // class loader passed in.
        dest.writeParcelable(uri, flags)
        dest.writeParcelable(videoUri, flags)
        dest.writeString(displayName)
        dest.writeString(relativePath)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeLong(size)
        dest.writeLong(imageSize)
        dest.writeLong(videoSize)
        dest.writeLong(dateAdd)
        dest.writeLong(dateModified)
        dest.writeLong(dateToken)
        dest.writeLong(duration)
        // The flag goes out as 1 or 0. The reader treats any nonzero Int as true, so a false
        // passed to the constructor survives the round trip despite the default.
        dest.writeInt(if (isMotionPhoto) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VivoMotionPhoto> = VivoMotionPhotoCreator()
    }

    class VivoMotionPhotoCreator : Parcelable.Creator<VivoMotionPhoto> {
        override fun createFromParcel(parcel: Parcel): VivoMotionPhoto {
            val uri = parcel.readParcelable<Uri>(VivoMotionPhoto::class.java.classLoader)
            val videoUri = parcel.readParcelable<Uri>(VivoMotionPhoto::class.java.classLoader)
            val displayName = parcel.readString()
            val relativePath = parcel.readString()
            val width = parcel.readInt()
            val height = parcel.readInt()
            val size = parcel.readLong()
            val imageSize = parcel.readLong()
            val videoSize = parcel.readLong()
            val dateAdd = parcel.readLong()
            val dateModified = parcel.readLong()
            val dateToken = parcel.readLong()
            val duration = parcel.readLong()
            val isMotionPhoto = parcel.readInt() != 0

            // The !! asserts throw NullPointerException if either Uri, displayName or relativePath
            // came back null.
            return VivoMotionPhoto(
                uri!!,
                videoUri!!,
                displayName!!,
                relativePath!!,
                width,
                height,
                size,
                imageSize,
                videoSize,
                dateAdd,
                dateModified,
                dateToken,
                duration,
                isMotionPhoto
            )
        }

        /**
         * Returns an array of nulls with the requested length, for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<VivoMotionPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
