/*
 * Holds privacy-policy and user-agreement URLs plus a beiAn string, and implements Parcelable so a
 * Parcel can carry them. writeToParcel and createFromParcel must handle the three strings in the
 * same order.
 */
package com.github.daldeno.grow.platform

import android.os.Parcel
import android.os.Parcelable

data class PrivacyConfigs(val privacyUrl: String,
                          val userAgreementUrl: String,
                          val beiAn: String) : Parcelable {

    /**
     * True when at least one of the two URLs is non-empty; beiAn is not checked.
     */
    fun isUrlAvailable(): Boolean {
        return privacyUrl.isNotEmpty()
                || userAgreementUrl.isNotEmpty()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(privacyUrl)
            writeString(userAgreementUrl)
            writeString(beiAn)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivacyConfigs> = Creator()
    }

    class Creator : Parcelable.Creator<PrivacyConfigs> {
        /**
         * Reads the strings back in the order they were written; each !! throws if a null string
         * is read.
         */
        override fun createFromParcel(source: Parcel) = PrivacyConfigs(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PrivacyConfigs>(size)
    }
}
