/*
 * Concrete media item for an image that carries its video inside the same file, recorded with a
 * videoOffset alongside the common media fields. It crosses Android component boundaries by
 * writing each field to a Parcel in a fixed order and rebuilding it through CREATOR, which reads
 * that same order back.
 */
package com.lorretec.media.motion

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

// 统一封装
data class EmbeddedMotionPhoto(
    override val uri: Uri,          // 这里统一用 uri 作为原始图片位置
    override val displayName: String,
    override val relativePath: String,
    override val width: Int,
    override val height: Int,
    override val size: Long,
    val videoOffset: Long,
    override val dateAdd: Long,
    override val dateModified: Long,
    override val dateToken: Long,
    override val duration:Long,
    override val isMotionPhoto: Boolean = true
): BaseMediaItem {
    override fun describeContents() = 0
    /**
     * Write order is the wire format: createFromParcel reads in exactly this sequence, so adding,
     * dropping or reordering a write without changing the reader shifts every later value.
     */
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
        // The flag travels as an int, 1 for true and 0 for false; the reader turns any nonzero
        // value back into true.
        dest.writeInt(if(isMotionPhoto) 1 else 0)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmbeddedMotionPhoto> {
            override fun createFromParcel(p: Parcel): EmbeddedMotionPhoto {
                // Each !! throws NullPointerException if the parcel yields a null uri or string,
                // which points to a parcel that was not written by writeToParcel above.
                return EmbeddedMotionPhoto(
                    uri = p.readParcelable(EmbeddedMotionPhoto::class.java.classLoader)!!,
                    displayName = p.readString()!!,
                    relativePath = p.readString()!!,
                    width = p.readInt(),
                    height = p.readInt(),
                    size = p.readLong(),
                    videoOffset = p.readLong(),
                    dateAdd = p.readLong(),
                    dateModified = p.readLong(),
                    dateToken = p.readLong(),
                    duration = p.readLong(),
                    isMotionPhoto = p.readInt() != 0
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<EmbeddedMotionPhoto>(size)
        }
    }
}
