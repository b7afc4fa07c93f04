/*
 * Helpers that describe the device in one line and hand a prepared feedback email to a mail app
 * the user picks.
 */
package com.github.daldeno.grow

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.net.toUri

internal object FeedbackHelper {

    fun getDeviceInfo(): String {
        val brand = Build.BRAND
        val model = Build.MODEL
        val androidVer = Build.VERSION.RELEASE
        val sdkVer = Build.VERSION.SDK_INT
        val cpuArch = Build.SUPPORTED_ABIS.ifEmpty { arrayOf("unknown") }
            .toList()
            .joinToString(prefix = "[", postfix = "]")
        // Fields are joined by commas without spaces, e.g. "...,OS: 14 (34),CPU: [arm64-v8a,
        // armeabi-v7a]". An empty ABI list gives "[unknown]".
        return "Model: $brand $model,OS: $androidVer ($sdkVer),CPU: $cpuArch"
    }

    // 发送反馈邮件
    fun sendFeedbackEmail(
        context: Context,
        to: String,
        subject: String,
        body: String
    ) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:$to".toUri()
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            // ACTION_SENDTO with a mailto URI limits targets to email handlers. Any exception from
            // starting it is printed and swallowed, so the caller carries on.
            context.startActivity(Intent.createChooser(intent, ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
