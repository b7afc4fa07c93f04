/*
 * Returns build brand and manufacturer joined by a comma, lowercased locale-independently.
 */
package com.github.daldeno.grow

import android.os.Build

import java.util.Locale

object DeviceBrands {

    fun getBrandAndManufacturer(): String {
        return "${Build.BRAND}, ${Build.MANUFACTURER}".lowercase(Locale.ROOT)
    }
}
