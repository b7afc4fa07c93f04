/*
 * Holds one media item's metadata in mutable fields and carries it between Android components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and MediaInfoCreator reads
 * them back in that same order. A Parcel stores no field names, so the two lists must change
 * together. Type checks hand the mime type to MimeType. path and realSize are computed on each
 * read: with width 1920, height 1080 and rotate 90, realSize is Resolution(1080, 1920), while 0,
 * 180 or any other value keeps the stored order.
 */
package com.lorretec.media

import android.os.Parcel
import android.os.Parcelable

data class MediaInfo(
    var id: Long = 0,
    var displayName: String = "",
    var mimeType: String = "",
    @Deprecated("Use relativePath instead")
    var data: String = "",
    var relativePath: String = "",
    var size: Long = 0,
    var dateAdded: Long = 0,
    var dateModified: Long = 0,
    var dateTaken: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var rotate: Int = 0,
    var duration: Long = 0,
    var xmp: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaInfo> = MediaInfoCreator()
    }

    class MediaInfoCreator : Parcelable.Creator<MediaInfo> {
        /**
         * The order and types read here must match writeToParcel exactly: Long, four Strings, four
         * Longs, three Ints, a Long, then a String. One mismatch shifts every later value. The !!
         * throws if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel) = MediaInfo(
            id = parcel.readLong(),
            displayName = parcel.readString()!!,
            mimeType = parcel.readString()!!,
            data = parcel.readString()!!,
            relativePath = parcel.readString()!!,
            size = parcel.readLong(),
            dateAdded = parcel.readLong(),
            dateModified = parcel.readLong(),
            dateTaken = parcel.readLong(),
            width = parcel.readInt(),
            height = parcel.readInt(),
            rotate = parcel.readInt(),
            duration = parcel.readLong(),
            xmp = parcel.readString()!!
        )

        /**
         * Returns an all-null array of the requested length, as the Creator contract expects for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every String field is non-null, so the !! reads in createFromParcel get values from this
     * writer.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(displayName)
        dest.writeString(mimeType)
        dest.writeString(data)
        dest.writeString(relativePath)
        dest.writeLong(size)
        dest.writeLong(dateAdded)
        dest.writeLong(dateModified)
        dest.writeLong(dateTaken)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(rotate)
        dest.writeLong(duration)
        dest.writeString(xmp)
    }

    /**
     * Gives the same answer as MimeType.isImage for the current mimeType, so changing mimeType
     * changes the result.
     */
    fun isImage(): Boolean = MimeType.isImage(mimeType)

    fun isVideo(): Boolean = MimeType.isVideo(mimeType)

    fun isAudio(): Boolean = MimeType.isAudio(mimeType)

    /**
     * The file path below Q, else the relative path and name.
     */
    val path: String
        get() = data.ifEmpty { relativePath + displayName }

    /**
     * Size as shown: width and height swap at 90 and 270 degrees.
     */
    val realSize: Resolution
        get() = if (rotate == 90 || rotate == 270) Resolution(height, width) else Resolution(width, height)
}
