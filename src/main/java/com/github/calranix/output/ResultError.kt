/*
 * Carries an error code, a message and string extras, and parcels them by hand. writeToParcel
 * writes the code, the message, and then the extras as a count followed by key/value pairs, and
 * CREATOR reads them back in that order. MediaResult writes and reads it behind a presence flag.
 */
package com.github.calranix.output

import android.os.Parcel
import android.os.Parcelable

data class ResultError(
    val code: Int,
    val message: String,
    val extra: Map<String, String> = emptyMap()
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(message)
        dest.writeInt(extra.size)
        extra.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultError> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResultError {
            val code = parcel.readInt()
            // This throws if the message slot held a null string.
            val message = parcel.readString()!!
            val extraSize = parcel.readInt()
            // The insertion-ordered map keeps the extras in the order they were written; the keys
            // cannot repeat because they came from a map.
            val extra = LinkedHashMap<String?, String?>(extraSize)
            repeat(extraSize) {
                val k = parcel.readString()
                val v = parcel.readString()
                extra[k] = v
            }
            return ResultError(code, message, extra as Map<String, String>)
        }

        override fun newArray(size: Int): Array<ResultError?> {
            return arrayOfNulls(size)
        }
    }

}
