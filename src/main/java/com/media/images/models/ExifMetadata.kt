/*
 * Holds one metadata tag with its text value and makes the pair Parcelable. writeToParcel writes
 * the tag first and the value second, and the Parcel constructor must read them in that same
 * order. A null string read from the parcel becomes an empty string, so neither field is ever
 * null.
 */
package com.media.images.models

import android.os.Parcel
import android.os.Parcelable

data class ExifMetadata(val tag:String,
                        val value:String
) : Parcelable{

    //创建构造函数,在构造函数中依次读到数据
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")
    //将对象内数据逐一写入Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        // The object holds no file descriptors, so no content flags are reported.
        return 0
    }
    //实现了创建自定义Parcelable类的工厂方法
    companion object CREATOR : Parcelable.Creator<ExifMetadata> {
        override fun createFromParcel(parcel: Parcel): ExifMetadata {
            return ExifMetadata(parcel)
        }

        override fun newArray(size: Int): Array<ExifMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
