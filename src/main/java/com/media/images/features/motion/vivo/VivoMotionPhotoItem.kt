/*
 * Carries a photo and video pair, with names, dimensions, timing and video layout values, across
 * components as a Parcelable. writeToParcel and MotionPhotoItemCreator must handle the thirteen
 * fields in the same order and with the same types.
 */
package com.media.images.features.motion.vivo

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

open class VivoMotionPhotoItem(
    val image: Uri,
    val video: Uri,
    val nameWithoutExtension: String,
    val relativePath: String,
    val width: Int,
    val height: Int,
    val orientation: Int,
    val frameRate: Int,
    val photoTimestamp: Long,
    val videoSize: Long,
    val duration: Long,
    val photoSize: Long,
    val videoOffset: Long,
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is two Uris, two Strings, four Ints and five Longs; changing one side without the
     * other shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(image, flags)
        dest.writeParcelable(video, flags)
        dest.writeString(nameWithoutExtension)
        dest.writeString(relativePath)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(orientation)
        dest.writeInt(frameRate)
        dest.writeLong(photoTimestamp)
        dest.writeLong(videoSize)
        dest.writeLong(duration)
        dest.writeLong(photoSize)
        dest.writeLong(videoOffset)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VivoMotionPhotoItem> = MotionPhotoItemCreator()
    }

    class MotionPhotoItemCreator : Parcelable.Creator<VivoMotionPhotoItem> {
        override fun createFromParcel(parcel: Parcel): VivoMotionPhotoItem {
            // Reads in exactly the write order. The casts throw on a null Uri or String, but the
            // non-null properties keep nulls from being written.
            return VivoMotionPhotoItem(
                parcel.readParcelable<Uri>(VivoMotionPhotoItem::class.java.classLoader) as Uri,
                parcel.readParcelable<Uri>(VivoMotionPhotoItem::class.java.classLoader) as Uri,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VivoMotionPhotoItem?> {
            return arrayOfNulls(size)
        }
    }
}
