/*
 * Decides whether the user has accepted the current privacy terms, and only then starts analytics,
 * crash reporting, the event tracker and the ad helper. Consent is an int in shared preferences
 * compared with a version constant from PrivacyDialog, so both GIFApp and PrivacyDialog go through
 * this object before SDKs start.
 */
package com.garvelia.gifmaker.app

import android.content.Context
import com.lorretec.utils.SPUtils
import com.github.daldeno.grow.event.EventManager
import com.garvelia.gifmaker.R
import com.garvelia.gifmaker.ads.TencentAdHelper
import com.garvelia.gifmaker.main.PrivacyDialog
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * 应用核心逻辑处理器
 */
object AppCore {
    fun initSdks(context: Context) {
        if (isPrivacyAgreed(context)) {
            if (isPrivacyAgreed(context)) {
                UMConfigure.init(
                    context,
                    context.getString(R.string.umengAppId),
                    "XiaoMi",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            }

            if (isPrivacyAgreed(context)) {
                CrashReport.initCrashReport(
                    context,
                    context.getString(R.string.BuglyAppId),
                    false
                )
            }

            EventManager.tracker = UmengEventTracker()
            TencentAdHelper.init(context)
        }
    }

    /**
     * A missing key reads as 0, so consent stays false until PrivacyDialog stores a value at least
     * as large as PRIVACY_AGREE_VERSION.
     */
    fun isPrivacyAgreed(context: Context): Boolean {
        val agree = SPUtils.getPreferences(context)
            .getInt(PrivacyDialog.PRIVACY_AGREE_KEY, 0)
        return agree >= PrivacyDialog.PRIVACY_AGREE_VERSION
    }
}
