/*
 * Groups DocItems under a tab title and parcels them as the title, the item count, then each item
 * written inline by DocItem's own writer.
 */
package com.github.daldeno.features.doc

import android.os.Parcel
import android.os.Parcelable

data class DocTab(val title: String, val items: List<DocItem>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<DocTab> {
        override fun createFromParcel(parcel: Parcel) = DocTab(
            parcel.readString()!!,
            mutableListOf<DocItem>().apply {
                // The count drives the loop, so a count of zero yields an empty list.
                repeat(parcel.readInt()) { add(DocItem.CREATOR.createFromParcel(parcel)) }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<DocTab>(size)
    }
}
