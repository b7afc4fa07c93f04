/*
 * Describes a whole page, a page title and its tabs, parcelled as the title, the tab count, then
 * each DocTab inline, so one Parcel carries the whole tree down to the items.
 */
package com.github.daldeno.features.doc

import android.os.Parcel
import android.os.Parcelable

data class DocsConfig(val pageTitle: String, val tabs: List<DocTab>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageTitle)
        dest.writeInt(tabs.size)
        tabs.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<DocsConfig> {
        override fun createFromParcel(parcel: Parcel) = DocsConfig(
            parcel.readString()!!,
            mutableListOf<DocTab>().apply {
                // Reads exactly as many tabs as were written.
                repeat(parcel.readInt()) { add(DocTab.CREATOR.createFromParcel(parcel)) }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<DocsConfig>(size)
    }

}
