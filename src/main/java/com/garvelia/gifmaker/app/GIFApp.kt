/*
 * Application entry that wires the ad platform, the ad show strategy, the bridge and the platform
 * service into the shared libraries. It pre-initializes Umeng analytics and starts the remaining
 * SDKs only when privacy consent is already stored.
 */
package com.garvelia.gifmaker.app

import com.lorretec.AndroidUtils
import com.lorretec.LogUtils
import com.github.daldeno.ads.AdManager
import com.github.daldeno.ads.DefaultAdShowStrategy
import com.garvelia.gif.AppLib
import com.garvelia.gif.GifLibManager
import com.garvelia.gif.permission.PermissionGIF
import com.garvelia.gifmaker.AppLifecycleHandler
import com.garvelia.gifmaker.R
import com.garvelia.gifmaker.ads.TencentAdHelper
import com.garvelia.gifmaker.ads.TencentAds
import com.umeng.commonsdk.UMConfigure

class GIFApp : AppLib() {

    override fun onCreate() {
        super.onCreate()

        LogUtils.setEnabled(false)
        LogUtils.log("Current build channel: XiaoMi")

        AdManager.setPlatform(TencentAds(applicationContext!!))
        AdManager.setShowStrategy(DefaultAdShowStrategy())

        val bridge = GifBridge()
        val platformService = CNPlatformService()
        GifLibManager.setBridge(bridge)
        GifLibManager.setPlatformService(platformService)
        
        UMConfigure.setLogEnabled(false)
        // preInit runs on every launch, before consent is checked; full analytics setup waits for
        // AppCore.initSdks.
        UMConfigure.preInit(this, getString(R.string.umengAppId), "XiaoMi");

        if (AppCore.isPrivacyAgreed(this)) {
            AppCore.initSdks(this)
            if (AndroidUtils.hasPermissions(applicationContext, PermissionGIF.getPermissions())) {
                TencentAdHelper.init(applicationContext)
            }
        }
        
        // Lifecycle callbacks are registered on every launch, whether or not consent exists.
        registerActivityLifecycleCallbacks(AppLifecycleHandler())
    }
}
