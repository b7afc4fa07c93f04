/*
 * Holds the optional chooser title and target package and class for a share, with every field
 * defaulting to null. It is Parcelable, so it can travel in an Intent or Bundle.
 */
package com.lorretec.share

import android.os.Parcel
import android.os.Parcelable

data class ShareOptions(
    val title: String? = null,
    val packageName: String? = null,
    val className: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as three nullable strings in a fixed order, and createFromParcel must
     * read them back in that same order, or the values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(packageName)
        dest.writeString(className)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOptions> = object : Parcelable.Creator<ShareOptions> {
            override fun createFromParcel(parcel: Parcel): ShareOptions =
                ShareOptions(
                    title = parcel.readString(),
                    packageName = parcel.readString(),
                    className = parcel.readString(),
                )

            override fun newArray(size: Int): Array<ShareOptions?> = arrayOfNulls(size)
        }

        /**
         * Returns options with no title and no target, so the share opens an unrestricted chooser.
         */
        @JvmStatic
        fun create(): ShareOptions =
            ShareOptions()
    }
}
