/*
 * Bundles a batch outcome (status, output items, counts, an optional error and log lines) and
 * parcels it by hand. Each nested FfmpegOutputItem and the ResultError are written through their
 * own writeToParcel and read back through their CREATORs. Field order in writeToParcel and
 * createFromParcel must therefore stay in step.
 */
package com.github.calranix.output

import android.os.Parcel
import android.os.Parcelable

data class MediaResult(
    val status: ResultStatus,
    val items: List<FfmpegOutputItem> = emptyList(),
    val totalCount: Int = 0,    // 共有多少个输出
    val successCount: Int = items.size,
    val error: ResultError? = null,
    val logs: List<String> = emptyList()
): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The status travels as its enum name; valueOf on the read side throws if the name matches
        // no constant.
        dest.writeString(status.name)
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(totalCount)
        dest.writeInt(successCount)
        // A 0/1 flag records whether an error record follows, so a null error writes no payload.
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
        dest.writeStringList(logs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaResult> {
        override fun createFromParcel(parcel: Parcel): MediaResult {
            val status = ResultStatus.valueOf(parcel.readString()!!)
            val itemsSize = parcel.readInt()
            val items = ArrayList<FfmpegOutputItem>(itemsSize)
            // Items are read in the same layout they were written in: a count first, then that
            // many records.
            repeat(itemsSize) {
                items.add(FfmpegOutputItem.CREATOR.createFromParcel(parcel))
            }
            val totalCount = parcel.readInt()
            val successCount = parcel.readInt()
            val hasError = parcel.readInt()
            val error = if (hasError == 0) null else ResultError.CREATOR.createFromParcel(parcel)
            val logs = parcel.createStringArrayList()!!
            return MediaResult(status, items, totalCount, successCount, error, logs)
        }

        override fun newArray(size: Int): Array<MediaResult?> {
            return arrayOfNulls(size)
        }
    }

}
