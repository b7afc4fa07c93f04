/*
 * Describes one produced file and makes it Parcelable by hand. writeToParcel writes the path, the
 * mime type, the session id and then the extra map, and CREATOR reads them back in exactly that
 * order. MediaResult embeds these records inside its own parcel.
 */
package com.github.calranix.output

import android.os.Parcel
import android.os.Parcelable

data class FfmpegOutputItem(
    val outputPath:String,  // 输出的文件路径
    val mimeType: String,   // 输出文件的mime Type
    val sessionId: Long,    // 输出的sessionId
    val extra: Map<String, String> = emptyMap(),    // 留用 额外字段
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outputPath)
        dest.writeString(mimeType)
        dest.writeLong(sessionId)
        // A size prefix tells the reader how many pairs follow; for example, two entries write 2,
        // then k1, v1, k2, v2.
        dest.writeInt(extra.size)
        for ((k, v) in extra) {
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FfmpegOutputItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FfmpegOutputItem {
            // The non-null assertion throws if the parcel holds a null string in this slot.
            val outputPath = parcel.readString()!!
            val mimeType = parcel.readString()!!
            val sessionId = parcel.readLong()
            val extraSize = parcel.readInt()
            // The map is presized from the count and keeps insertion order, so the pairs come back
            // in the order they were written.
            val extra = LinkedHashMap<String?, String?>(extraSize)
            repeat(extraSize) {
                val k = parcel.readString()
                val v = parcel.readString()
                extra[k] = v
            }
            return FfmpegOutputItem(outputPath, mimeType, sessionId, extra as Map<String, String>)
        }

        override fun newArray(size: Int): Array<FfmpegOutputItem?> {
            return arrayOfNulls(size)
        }
    }

}
