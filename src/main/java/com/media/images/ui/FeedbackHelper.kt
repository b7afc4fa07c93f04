package com.media.images.ui

import android.app.Activity
import android.content.Intent
import com.github.daldeno.grow.FeedbackActivity

/**
 * Opens the program's feedback screen.
 */
object FeedbackHelper {

    fun sendFeedback(activity: Activity) {
        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
    }
}
