/*
 * Starts FeedbackActivity with four string extras: the feedback address from GifLibManager, the
 * app's name, and its version name and version code.
 */
package com.media.images.ui

import android.app.Activity
import android.content.Intent
import com.garvelia.gif.GifLibManager
import com.github.daldeno.grow.FeedbackActivity
import com.lorretec.utils.AppUtils
import com.media.images.R

/**
 * Opens the program's feedback screen, with the address, app name and version it needs.
 */
object FeedbackHelper {

    fun sendFeedback(activity: Activity) {
        activity.startActivity(Intent(activity, FeedbackActivity::class.java)
            .putExtra("extra_email_address", GifLibManager.FEEDBACK_EMAIL)
            .putExtra("extra_app_name", activity.getString(R.string.app_name))
            .putExtra("extra_version_name", AppUtils.getVersionName(activity))
            .putExtra("extra_version_code", AppUtils.getVersionCode(activity).toString()))
    }
}
