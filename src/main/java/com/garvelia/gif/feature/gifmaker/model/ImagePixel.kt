/*
 * Holds an image's pixel width, height and path, and can be serialized with kotlinx.serialization
 * and parcelled by hand-written code.
 */
package com.garvelia.gif.feature.gifmaker.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 接收图片宽高数据
 */
@Serializable
data class ImagePixel(
    val pixelWidth: Int,
    val pixelHeight: Int,
    val pixelPath: String
) : Parcelable {

    /**
     * The write order is the parcel format: createFromParcel reads two ints and then a string in
     * the same sequence, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pixelWidth)
        parcel.writeInt(pixelHeight)
        parcel.writeString(pixelPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // 兼容java
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImagePixel> {
            override fun createFromParcel(parcel: Parcel): ImagePixel {
                return ImagePixel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ImagePixel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
