/*
 * Base class for ad platforms; it builds getRandomBannerItem on top of getBannerItems, which each
 * subclass provides.
 */
package com.github.daldeno.ads

import com.github.daldeno.ads.data.BannerPlaceHolderItem

abstract class BaseAdPlatform : AdPlatform {

    /**
     * Filled from getBannerItems only while empty and never cleared here, so later changes are not
     * picked up after the first non-empty list. An empty list is requested again on every call.
     */
    private val cachedItems = ArrayList<BannerPlaceHolderItem>()

    override fun getRandomBannerItem(): BannerPlaceHolderItem? {
        if (cachedItems.isEmpty()) {
            val bannerItems = getBannerItems()
            if (bannerItems.isNotEmpty()) {
                cachedItems.addAll(bannerItems)
            }
        }
        if (cachedItems.isEmpty()) {
            return null
        } else {
            return if (cachedItems.size > 1) {
                cachedItems.random()
            } else {
                cachedItems[0]
            }
        }
    }

}
