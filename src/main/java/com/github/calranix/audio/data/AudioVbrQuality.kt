/*
 * Pairs a VBR quality level with a bitrate label and makes the pair parcelable. The parcel
 * constructor and writeToParcel move the int first and the string second, in matching order.
 */
package com.github.calranix.audio.data

import android.os.Parcel
import android.os.Parcelable

data class AudioVbrQuality(
    val quality: Int,
    val bitrate: String
) : Parcelable{
    /**
     * Reading must follow writeToParcel's order, int then string; the string is non-null whenever
     * that method wrote it, hence the !!.
     */
    constructor(parcel: Parcel) : this(
        quality = parcel.readInt(),
        bitrate = parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioVbrQuality) return false

        return quality == other.quality && bitrate == other.bitrate
    }

    override fun hashCode(): Int {
        // Uses the same two fields that equals compares, so equal pairs hash alike.
        return quality.hashCode() * 31 + bitrate.hashCode()
    }

    override fun toString(): String {
        return "AudioVbrQuality(quality=$quality, bitrate=$bitrate)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quality)
        parcel.writeString(bitrate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioVbrQuality> {
            override fun createFromParcel(parcel: Parcel): AudioVbrQuality {
                return AudioVbrQuality(parcel)
            }

            override fun newArray(size: Int): Array<AudioVbrQuality?> {
                return arrayOfNulls(size)
            }
        }
    }
}
