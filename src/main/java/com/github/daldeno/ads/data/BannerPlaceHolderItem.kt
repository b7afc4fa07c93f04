/*
 * Holds the text, icon resource and package name that one placeholder banner shows.
 */
package com.github.daldeno.ads.data

data class BannerPlaceHolderItem(
    val packageName: String = "",
    val title: String,
    val desc: String = "",
    val actionText: String = "",
    val iconRes: Int,
    val platform: String = ""
) {
    /**
     * Takes iconRes first, and sets actionText and platform to empty strings.
     */
    constructor(iconRes: Int, packageName: String, title: String, desc: String) :
        this(packageName, title, desc, "", iconRes, "")
}
