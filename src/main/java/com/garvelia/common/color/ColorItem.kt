/*
 * Pairs a packed ARGB colour int with the ColorSource it came from. The pair can be serialized or
 * passed through a Parcel, and factory methods build the transparent NONE item and PRESET items.
 */
package com.garvelia.common.color

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ColorItem(
    val color: Int,
    val source: ColorSource,
) : Parcelable {

    /**
     * True only for exactly Color.TRANSPARENT (0); another int whose alpha is zero, such as
     * 0x00FF0000, counts as not transparent.
     */
    fun isTransparent(): Boolean {
        return color == Color.TRANSPARENT
    }

    //-----------------------------------------------------------------------------------
    // Parcelable interface
    //-----------------------------------------------------------------------------------

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the colour first and the enum name second. createFromParcel reads back in that same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(color)
        dest.writeString(source.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorItem> =
            object : Parcelable.Creator<ColorItem> {
                override fun createFromParcel(parcel: Parcel): ColorItem {
                    // The source is rebuilt with valueOf on the stored name, which throws if the
                    // name is null or no longer matches a ColorSource constant.
                    return ColorItem(
                        color = parcel.readInt(),
                        source = ColorSource.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<ColorItem?> {
                    return arrayOfNulls(size)
                }
            }

        fun createNone(): ColorItem {
            return ColorItem(
                color = Color.TRANSPARENT,
                source = ColorSource.NONE,
            )
        }

        fun createPreset(color: Int): ColorItem {
            return ColorItem(color, source = ColorSource.PRESET)
        }
    }
}
