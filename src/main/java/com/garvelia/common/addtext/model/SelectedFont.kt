/*
 * Chosen font, a path plus a source type, that is serializable and passes through Android parcels
 * as two strings.
 */
package com.garvelia.common.addtext.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class SelectedFont(
    val fontPath: String,
    val fontType: FontSourceType,
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fontPath)
        // Written by name so the Creator can rebuild it with valueOf, which throws on an unknown
        // name.
        dest.writeString(fontType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedFont> = Creator()
    }

    class Creator : Parcelable.Creator<SelectedFont> {
        /**
         * Reads fields in the order writeToParcel wrote them; each !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) = SelectedFont(
            fontPath = parcel.readString()!!,
            fontType = FontSourceType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<SelectedFont>(size)
    }
}
