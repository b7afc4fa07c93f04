/*
 * Counts started activities to tell when the whole app moves between background and foreground.
 * When the app returns to the foreground it may launch SplashActivity as a new task. That happens
 * only when no ad is showing, the privacy check passes, and the app was away at least five seconds
 * or has no recorded background time. onActivityStopped records the moment the count drops to
 * zero, and onActivityStarted reads it before incrementing, so only the first start after zero
 * runs the check.
 */
package com.garvelia.gifmaker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.github.daldeno.ads.AdManager
import com.garvelia.gifmaker.app.AppCore

class AppLifecycleHandler : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means none is
     * visible.
     */
    private var startedActivityCount = 0
    private var isForeground = false


    /**
     * Wall-clock time the count last fell to zero; 0 means this handler has not yet seen the app
     * go to the background.
     */
    private var lastBackgroundTimeMillis = 0L


    override fun onActivityStarted(activity: Activity) {
        if (!isForeground) {
            // The count is read before the increment at the end, so only a start from zero can
            // flip the flag; isForeground becomes true even when no splash is shown.
            if (startedActivityCount == 0) {
                 isForeground = true
                 // 应用回到前台时判断是否需要展示开屏页
                 if (!AdManager.strategy.isAdShowing()
                     && activity !is SplashActivity
                     && AppCore.isPrivacyAgreed(activity)) {
                     
                     val now = System.currentTimeMillis()
                     val last = lastBackgroundTimeMillis
                     
                     // lastBackgroundTimeMillis <= 0:
                     // Never been in background. Show Splash.
                     // 
                     // (now - last) < 5000:
                     // Background Return (<5s). Skip Splash.
                     // 
                     // (now - last) >= 5000:
                     // Background Return (>5s). Show Splash.

                     val shouldShowSplash = if (last <= 0) {
                         true
                     } else {
                         (now - last) >= 5000
                     }

                     if (shouldShowSplash) {
                         val intent = Intent(activity, SplashActivity::class.java)
                         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                         // This extra makes SplashActivity finish to uncover the starting activity
                         // instead of opening MainActivity.
                         intent.putExtra("FROM_BACKGROUND", true)
                         activity.startActivity(intent)
                         activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                     }
                 }
            }
        }
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // The background time is recorded only on the transition to zero while foreground, which
        // is the value the next start reads.
        startedActivityCount--
        if (isForeground && startedActivityCount == 0) {
            isForeground = false
            lastBackgroundTimeMillis = System.currentTimeMillis()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
