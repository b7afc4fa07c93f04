/*
 * Holds one expandable documentation entry, a title plus the layout resource shown as its body,
 * and flattens it to a Parcel.
 */
package com.github.daldeno.features.doc

import android.os.Parcel
import android.os.Parcelable

data class DocItem(val title: String, val contentLayoutRes: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(contentLayoutRes)
    }

    companion object CREATOR : Parcelable.Creator<DocItem> {
        /**
         * Reads in write order, title then layout id; !! throws on a null title.
         */
        override fun createFromParcel(parcel: Parcel) =
            DocItem(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<DocItem>(size)
    }

}
