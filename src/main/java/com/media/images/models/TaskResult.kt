/*
 * Records one conversion: the source Uri, an optional destination Uri and a label, packed so they
 * can travel between components. writeToParcel writes srcUri, dstUri and label in that order, and
 * the Parcel constructor reads them back in the same order. Any change to one method must be
 * matched in the other.
 */
package com.media.images.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * 转换结果
 */
class TaskResult(// 源地址
    val srcUri: Uri
) : Parcelable {
    // 目标地址
    var dstUri: Uri? = null

    var label: String = ""

    /**
     * The `!!` throws if the parcel holds a null source; writeToParcel always writes the non-null
     * srcUri there.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(Uri::class.java.classLoader)!!) {
        dstUri = parcel.readParcelable(Uri::class.java.classLoader)
        // A null label read back becomes an empty string, matching the field's default.
        label = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(srcUri, flags)
        parcel.writeParcelable(dstUri, flags)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskResult> {
        override fun createFromParcel(parcel: Parcel): TaskResult {
            return TaskResult(parcel)
        }

        override fun newArray(size: Int): Array<TaskResult?> {
            return arrayOfNulls(size)
        }
    }

}
