/*
 * Wraps a picked media item with its pixel size and an area rectangle in 0..1 fractions (the full
 * image by default), so stitch code can sort items by URI and scale each one to a shared width or
 * height.
 */
package com.media.images.features.stitch

import android.graphics.RectF
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.lorretec.picker.MediaItem
import com.media.images.features.ImageSortable

class StitchItem(
    val image: MediaItem,
    val width: Int = image.size.width,
    val height: Int = image.size.height,
    val area: RectF = RectF(0f, 0f, 1f, 1f),
) : ImageSortable {


    override fun getUri(): Uri {
        return image.uri
    }

    /**
     * Rounds half up by adding 0.5 before truncating. For example, a 1000x500 item at width 300
     * has a ratio of 3.333 and gives 150.5, which becomes 150.
     */
    fun getHeightForWidth(width: Int): Int {
        val ratio = this.width.toFloat() / width.toFloat()
        return ((height / ratio) + 0.5f).toInt()
    }

    /**
     * Works like getHeightForWidth with the axes swapped.
     */
    fun getWidthForHeight(height: Int): Int {
        val ratio = this.height.toFloat() / height.toFloat()
        return ((width / ratio) + 0.5f).toInt()
    }

    override fun toString(): String {
        return "StitchItem(image=$image, width=$width, height=$height, area=$area)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(image, flags)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeParcelable(area, flags)
    }

    companion object CREATOR : Parcelable.Creator<StitchItem> {
        /**
         * Reads the fields in the same order that writeToParcel wrote them. The non-null
         * assertions throw if either parcelable comes back missing.
         */
        override fun createFromParcel(parcel: Parcel): StitchItem {
            return StitchItem(
                image = parcel.readParcelable<MediaItem>(StitchItem::class.java.classLoader)!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                area = parcel.readParcelable<RectF>(StitchItem::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<StitchItem?> {
            return arrayOfNulls(size)
        }
    }
}
