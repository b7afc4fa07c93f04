/*
 * Supplies the Tencent-backed ad objects that the shared ad layer asks for: placeholder items
 * built from recommended apps, a native banner, a banner and an interstitial. Only the native
 * banner choice depends on device and usage data.
 */
package com.garvelia.gifmaker.ads

import android.content.Context
import androidx.activity.ComponentActivity
import com.lorretec.LogUtils
import com.lorretec.utils.SPUtils
import com.github.daldeno.ads.BaseAdPlatform
import com.github.daldeno.ads.BaseBannerAd
import com.github.daldeno.ads.BaseInterstitialAd
import com.github.daldeno.ads.BaseNativeBannerAd
import com.github.daldeno.ads.data.BannerPlaceHolderItem
import com.github.daldeno.grow.DeviceBrands
import com.garvelia.gifmaker.app.AdApps

internal class TencentAds(private val context: Context) : BaseAdPlatform() {

    /**
     * Builds one placeholder item per recommended app, in the same order.
     */
    override fun getBannerItems(): List<BannerPlaceHolderItem> {
        val recommendItems = AdApps.getRecommendApps(context)
        return recommendItems.map { item ->
            BannerPlaceHolderItem(
                packageName = item.packageName,
                title = item.title,
                desc = item.description,
                iconRes = item.iconRes
            )
        }
    }

    /**
     * Uses the alternate unit ID only on vivo/realme or xiaomi/redmi/poco devices that are both
     * newly installed and have few sessions; every other case gets the default ID.
     */
    override fun getNativeBannerAd(): BaseNativeBannerAd {
        val deviceModelName = DeviceBrands.getBrandAndManufacturer()

        // 1. 判断是否为 VIVO 设备
        val isVivoBrand = deviceModelName.contains("vivo") ||
                deviceModelName.contains("realme")

        // 2. 判断是否为小米/红米设备
        val xiaomiModelName = DeviceBrands.getBrandAndManufacturer()
        // These checks are case-sensitive, so they match only when getBrandAndManufacturer returns
        // lowercase text.
        val isXiaomiRedmiBrand = xiaomiModelName.contains("xiaomi") ||
                xiaomiModelName.contains("redmi") ||
                xiaomiModelName.contains("poco")

        if (isVivoBrand || isXiaomiRedmiBrand) {
            // 满足条件：获取首次安装时间
            val isCondition1Met = SPUtils.getPreferences(context).contains("first_install_time") && run {
                val firstInstallTime = SPUtils.getPreferences(context).getLong("first_install_time", 0L)
                val elapsed = if (firstInstallTime <= 0L) {
                    Long.MAX_VALUE
                } else {
                    maxOf(0L, System.currentTimeMillis() - firstInstallTime)
                }
                elapsed < 259200000L
            }

            // 条件 2 满足：app 启动次数不超过数量
            val isCondition2Met = SPUtils.getPreferences(context).getInt(
                "session_count",
                0
            ) <= 2

            if (isCondition1Met && isCondition2Met) {
                // 满足所有条件，使用自定义代码位
                return TencentNativeAd("YOUR_TENCENT_NATIVE_AD_ID_ALT")
            }
        }

        return TencentNativeAd("YOUR_TENCENT_NATIVE_AD_ID")
    }

    override fun getBannerAd(): BaseBannerAd {
        return TencentBannerAd()
    }

    /**
     * Each call builds a new TencentInterstitialAd bound to the given activity.
     */
    override fun createInterstitialAd(activity: ComponentActivity): BaseInterstitialAd {
        val manufacturer: String = "XiaoMi".lowercase()
        val adId = if (manufacturer.equals("vivo", true)) {
            "YOUR_TENCENT_INTERSTITIAL_AD_ID_ALT"
        } else {
            "YOUR_TENCENT_INTERSTITIAL_AD_ID"
        }

        LogUtils.debug("TencentAds getInterstitialAd: $adId")

        return TencentInterstitialAd(activity, adId)
    }
}
