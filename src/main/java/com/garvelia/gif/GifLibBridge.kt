/*
 * Abstracts opening the main activity and showing a rate dialog for a strategy.
 */
package com.garvelia.gif

import android.app.Activity
import com.garvelia.common.rate.RateStrategy

interface GifLibBridge {
    fun launchMainActivity(activity: Activity)

    fun showRateDialog(activity: Activity, strategy: RateStrategy)
}
