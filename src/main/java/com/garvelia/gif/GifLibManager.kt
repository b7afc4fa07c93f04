/*
 * Keeps the process-wide CNPlatformService and GifBridge. They must be installed through
 * installPlatformService and installBridge, the JVM names of the setters, before any read, because
 * reading a lateinit property before it is set throws. The object also opens a feedback email
 * chooser.
 */
package com.garvelia.gif

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lorretec.utils.AppUtils
import com.garvelia.gifmaker.app.CNPlatformService
import com.garvelia.gifmaker.app.GifBridge
import com.qq.e.R

object GifLibManager {
    const val FEEDBACK_EMAIL = "feedback@mail.example"
    lateinit var platformService: CNPlatformService
    lateinit var bridge: GifBridge

    @JvmName("installPlatformService")
    fun setPlatformService(platformService: CNPlatformService) {
        this.platformService = platformService
    }

    @JvmName("installBridge")
    fun setBridge(bridge: GifBridge) {
        this.bridge = bridge
    }

    fun sendFeedbackEmail(context: Context, detail: String?) {
        // The subject reads as "<feedback>: <app_name> V<version>", built from string resources
        // and the installed version name.
        val subject = String.format("%s: %s V%s", context.getString(R.string.feedback), context.getString(R.string.app_name), AppUtils.getVersionName(context))
        val url = String.format("mailto:%s", FEEDBACK_EMAIL)
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
        val cc = arrayOf(FEEDBACK_EMAIL)
        email.putExtra(Intent.EXTRA_CC, cc)
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, detail)
        // When no app can handle the chooser, the exception is only printed and nothing is shown.
        try {
            context.startActivity(Intent.createChooser(email, ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
