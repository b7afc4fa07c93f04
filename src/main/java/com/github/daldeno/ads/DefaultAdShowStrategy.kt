/*
 * Decides when interstitial ads may show and tracks an ad-free period. Values that must persist go
 * through SPUtils; the others live in fields only as long as this instance. canShowInterstitial
 * allows an interstitial when the ad-free deadline has passed, fewer than 8 are recorded for
 * today's date string, and at least 60,000 ms have passed since the last one.
 * recordInterstitialShown must be called after each showing to update the daily count and the
 * in-memory time. updateAdFreeDeadline moves the deadline to the end of a day, and isAdFree
 * compares it with the clock.
 */
package com.github.daldeno.ads

import android.content.Context
import androidx.activity.ComponentActivity
import com.lorretec.LogUtils
import com.lorretec.utils.SPUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class DefaultAdShowStrategy : AdShowStrategy {

    // 是否正在展示广告
    private var adShowing = false

    // 最后一次应用内插屏广告展示时间
    private var lastInterstitialTime = 0L
    
    /**
     * Reads the stored date and count on each call. A stored date other than today counts as 0, so
     * the limit resets at the first check on a new day without any write. lastInterstitialTime
     * lives only in memory, so while it is 0 the interval check is skipped. Example: last shown
     * 30,000 ms ago gives 30,000 < 60,000, so the result is false.
     */
    override fun canShowInterstitial(activity: ComponentActivity): Boolean {
        if (isAdFree(activity)) {
            return false
        }

        // 日期为当前天
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis())

        // 当前次数
        val currentCount = if ((SPUtils.get(activity,
                KEY_INTERSTITIAL_SHOW_DATE,
                "") as String) == today
        ) {
            // Only reached when the stored date matches today, so this count belongs to the
            // current day.
            SPUtils.get(activity, KEY_INTERSTITIAL_SHOW_COUNT, 0) as Int
        } else {
            0
        }

        // 当前次数小于每日展示次数并且1分钟间隔
        return if (currentCount < 8) {
            if (lastInterstitialTime > 0L) {
                val time = System.currentTimeMillis()
                // This difference is in milliseconds and is compared with 60 * 1000 ms, one
                // minute.
                val minutes = (time - lastInterstitialTime)
                if (minutes >= (60 * 1000)) {
                    true
                } else false
            } else {
                true
            }
        } else false

    }

    /**
     * On a new day, or with no date stored, writes today's date and restarts the count at 1;
     * otherwise it adds one, so 3 becomes 4. It also stamps the in-memory time that
     * canShowInterstitial checks against.
     */
    override fun recordInterstitialShown(activity: ComponentActivity) {
        // 日期为当前天
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis())
        if ((SPUtils.get(activity, KEY_INTERSTITIAL_SHOW_DATE, "") as String) != today) {
            SPUtils.put(activity, KEY_INTERSTITIAL_SHOW_DATE,today)
            SPUtils.put(activity, KEY_INTERSTITIAL_SHOW_COUNT,1)
        } else {
            val currentCount = SPUtils.get(activity, KEY_INTERSTITIAL_SHOW_COUNT,0) as Int
            SPUtils.put(activity, KEY_INTERSTITIAL_SHOW_COUNT,(currentCount + 1))
        }

        // 记录最后一次应用内插屏广告展示时间
        lastInterstitialTime = System.currentTimeMillis()
    }

    /**
     * Delegates to hasAdFreeDeadlineNotPassed and logs when ads are suppressed.
     */
    override fun isAdFree(context: Context): Boolean {
        if (hasAdFreeDeadlineNotPassed(context)) {
            LogUtils.debug(TAG, "No ad status: ad free.")
            return true
        }
        return false
    }

    /**
     * Sets the deadline to 23:59:59.000 of a chosen day, in the device's default time zone. If the
     * deadline is still in the future, the chosen day is the one after the deadline's day, so each
     * call adds one day: a deadline at the end of day D becomes the end of day D+1. If there is no
     * deadline or it has passed, the chosen day is today.
     */
    override fun updateAdFreeDeadline(context: Context) {
        val deadline = SPUtils.get(context, KEY_DEADLINE,0L) as Long
        val currentTime = System.currentTimeMillis()
        var nextFreeDate = Calendar.getInstance()

        // 顺延时间
        if (deadline > currentTime) {
            nextFreeDate.timeInMillis = deadline
            nextFreeDate.add(Calendar.DAY_OF_MONTH, 1)
            nextFreeDate.set(Calendar.HOUR_OF_DAY, 0)
            nextFreeDate.set(Calendar.MINUTE, 0)
            nextFreeDate.set(Calendar.SECOND, 0)
        } else {
            nextFreeDate.timeInMillis = currentTime
            nextFreeDate.set(Calendar.HOUR_OF_DAY, 0)
            nextFreeDate.set(Calendar.MINUTE, 0)
            nextFreeDate.set(Calendar.SECOND, 0)
        }

        // 变更时间
        nextFreeDate.add(Calendar.DAY_OF_MONTH, 0 + 1 - 1)
        nextFreeDate.set(Calendar.HOUR_OF_DAY, 23)
        nextFreeDate.set(Calendar.MINUTE, 59)
        nextFreeDate.set(Calendar.SECOND, 59)
        nextFreeDate.set(Calendar.MILLISECOND, 0)

        SPUtils.put(context, KEY_DEADLINE,nextFreeDate.timeInMillis)
    }

    /**
     * A stored deadline of 0 or less gives an empty string. Otherwise the date is formatted as
     * year, month and day with Chinese unit characters, with no leading zeros on month and day.
     */
    override fun getAdFreeDeadlineText(context: Context): String {
        val deadline = SPUtils.get(context, KEY_DEADLINE,0L) as Long
        if (deadline <= 0L) {
            return ""
        }
        val calendar = Calendar.getInstance().apply {
            timeInMillis = deadline
        }
        return SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(calendar.time)
    }

    /**
     * adShowing is a plain flag set here and cleared in onAdShowEnded. canShowInterstitial does
     * not read it; only isAdShowing does.
     */
    override fun onAdShowStarted(adType: AdShowStrategy.AdType) {
        adShowing = true
        LogUtils.debug(TAG, "onAdShowStarted: adType=$adType")
    }

    override fun onAdShowEnded(adType: AdShowStrategy.AdType) {
        adShowing = false
        LogUtils.debug(TAG, "onAdShowEnded: adType=$adType")
    }

    override fun isAdShowing(): Boolean {
        return adShowing
    }

    /**
     * Inclusive check: ads stay off up to and including the stored millisecond. The default of 0
     * means no deadline, so any current time is past it.
     */
    override fun hasAdFreeDeadlineNotPassed(context: Context): Boolean {
        val deadline = SPUtils.get(context, KEY_DEADLINE,0L) as Long
        val currentTime = System.currentTimeMillis()
        val notPassed = currentTime <= deadline
        return notPassed
    }

    companion object {
        private const val TAG = "DefaultAdShowStrategy"

        // 应用内插屏广告展示日期
        private const val KEY_INTERSTITIAL_SHOW_DATE = "interstitial_show_date"

        // 应用内插屏广告展示数量
        private const val KEY_INTERSTITIAL_SHOW_COUNT = "interstitial_show_count"

        // 去广告期限
        private const val KEY_DEADLINE = "ad_free_deadline"
    }
}
