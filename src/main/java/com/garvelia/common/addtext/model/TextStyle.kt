/*
 * Holds the drawing settings for added text and lets them be serialized with kotlinx or passed
 * through an Android Parcel. The parcel carries no field names, so writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.garvelia.common.addtext.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.garvelia.common.color.ColorItem
import kotlinx.serialization.Serializable

@Serializable
data class TextStyle(
    var color: ColorItem = ColorItem.createPreset(Color.WHITE),
    var fontSize: Int = 24,
    var transparent: Int = 100,
    var gradient: Boolean = false,
    var startColor: ColorItem = ColorItem.createNone(),
    var middleColor: ColorItem = ColorItem.createNone(),
    var endColor: ColorItem = ColorItem.createNone(),
    var angleInDegrees: Int = 0,
) : Parcelable {

    /**
     * Returns false when transparent is 0. In gradient mode only the start and end colors count,
     * so a gradient with both ends transparent is skipped even if middleColor is visible.
     */
    fun shouldDraw(): Boolean {
        return if (transparent == 0) {
            false
        } else if (gradient) {
            startColor.color != Color.TRANSPARENT || endColor.color != Color.TRANSPARENT
        } else {
            color.color != Color.TRANSPARENT
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        color.writeToParcel(dest, flags)
        dest.writeInt(fontSize)
        dest.writeInt(transparent)
        // The Boolean is stored as an int, 1 or 0; reading treats any nonzero value as true.
        dest.writeInt(if (gradient) 1 else 0)
        startColor.writeToParcel(dest, flags)
        middleColor.writeToParcel(dest, flags)
        endColor.writeToParcel(dest, flags)
        dest.writeInt(angleInDegrees)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TextStyle> = Creator()
    }

    class Creator : Parcelable.Creator<TextStyle> {
        override fun createFromParcel(parcel: Parcel): TextStyle {
            // Reads in exactly the order writeToParcel wrote: color, fontSize, transparent,
            // gradient, the three gradient colors, then the angle.
            val color = ColorItem.CREATOR.createFromParcel(parcel)
            val fontSize = parcel.readInt()
            val transparent = parcel.readInt()
            val gradient = parcel.readInt() != 0
            val startColor = ColorItem.CREATOR.createFromParcel(parcel)
            val middleColor = ColorItem.CREATOR.createFromParcel(parcel)
            val endColor = ColorItem.CREATOR.createFromParcel(parcel)
            val angleInDegrees = parcel.readInt()

            return TextStyle(
                color, fontSize, transparent, gradient,
                startColor, middleColor, endColor, angleInDegrees
            )
        }

        override fun newArray(size: Int): Array<TextStyle?> {
            return arrayOfNulls(size)
        }
    }
}
