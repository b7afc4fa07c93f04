/*
 * Implements the callbacks the GIF library uses to return to this app's main screen and to show a
 * rating prompt. The prompt text depends on the RateStrategy, and the dialog is resized to 80% of
 * the screen width after it is shown.
 */
package com.garvelia.gifmaker.app

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.github.daldeno.grow.SimpleRateConfig
import com.github.daldeno.grow.SimpleRateDialog
import com.garvelia.common.rate.RateStrategy
import com.garvelia.gif.GifLibBridge
import com.garvelia.gifmaker.MainActivity
import com.garvelia.gifmaker.R
import unnamed.RateAppAction
import unnamed.ComposeHelpers

class GifBridge : GifLibBridge {
    override fun launchMainActivity(activity: Activity) {
        // If startActivity throws, the exception is only printed and finish() is skipped, so the
        // calling activity stays open.
        try {
            val intent = Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showRateDialog(activity: Activity, strategy: RateStrategy) {
        // A finishing activity cannot host a new dialog window, so the prompt is skipped.
        if (activity.isFinishing) return

        val action = RateAppAction(activity, 0)
        val actionFeedback = RateAppAction(activity, 1)

        // when is used as an expression, so every RateStrategy value needs a branch here. Both
        // branches share the icon and the two actions and differ only in their text.
        val config = when (strategy) {
            RateStrategy.COUNT_BASED -> {
                SimpleRateConfig(
                    AppCompatResources.getDrawable(activity, R.mipmap.ic_launcher),
                    "制作成功 \uD83C\uDF89",
                    "我们一直坚持无水印GIF制作，如果帮到你，欢迎给我们一个好评支持～",
                    "去支持一下 ❤\uFE0F ",
                    "提个建议",
                    action,
                    actionFeedback
                )
            }
            RateStrategy.TIME_BASED -> {
                SimpleRateConfig(
                    AppCompatResources.getDrawable(activity, R.mipmap.ic_launcher),
                    ComposeHelpers.concatThree("喜欢", activity.getString(R.string.app_name), "吗？"),
                    "我们一直坚持无水印GIF制作，如果觉得好用，可以好评支持一下我们吗？",
                    "去鼓励一下 ❤\uFE0F ",
                    "我要反馈",
                    action,
                    actionFeedback
                )
            }
        }
        val dialog = SimpleRateDialog(activity, config).dialog
        dialog.show()

        // 限制宽度大小为屏幕的 80%
        dialog.window?.let {
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = it.windowManager.currentWindowMetrics
                windowMetrics.bounds.width()
            } else {
                Resources.getSystem().displayMetrics.widthPixels
            }
            // For example, a 1080 px wide screen gives an 864 px wide dialog, and the height wraps
            // the content. setLayout runs after show() so it applies to the window that show()
            // created.
            it.setLayout((screenWidth * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
