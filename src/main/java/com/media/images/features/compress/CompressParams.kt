/*
 * Carries the chosen compression mode and the target size in KB, and writes them to and reads them
 * from a Parcel so the pair can travel in an Intent or Bundle.
 */
package com.media.images.features.compress

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** Params used to compress photos */
@Keep
class CompressParams(
    /** Compress mode, one of [MODE_QUALITY], [MODE_SIZE] */
    var mode: Int = MODE_QUALITY,

    /** Desired size in kbyte */
    var sizeKb: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written mode first, then sizeKb, and createFromParcel reads them in that same
        // order; the two orders must stay matched.
        dest.writeInt(mode)
        dest.writeLong(sizeKb)
    }

    class Creator : Parcelable.Creator<CompressParams> {
        override fun createFromParcel(parcel: Parcel): CompressParams {
            return CompressParams(
                mode = parcel.readInt(),
                sizeKb = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CompressParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val MODE_QUALITY = 0
        const val MODE_SIZE = 1

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
