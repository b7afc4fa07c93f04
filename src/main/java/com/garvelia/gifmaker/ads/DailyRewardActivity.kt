/*
 * Shows the daily reward screen, which explains the ad-free offer and lets the user watch a
 * rewarded video to unlock it. initViews highlights a key phrase in each text, fills the status
 * labels, and creates the TencentRewardVideoAd whose callbacks drive the flow. A tap shows a
 * loading dialog and starts loading, onLoaded shows the ad, and onResult records the reward,
 * refreshes the labels and closes the dialog. rewardVideoAd and loadingDialog are the shared state
 * that onDestroy releases.
 */
package com.garvelia.gifmaker.ads

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBinding
import com.lorretec.Android15Compat
import com.github.daldeno.ads.AdManager
import com.github.daldeno.base.BaseVBActivity
import com.google.android.material.color.MaterialColors
import com.garvelia.gifmaker.R
import com.garvelia.gifmaker.databinding.ActivityDailyRewardBinding

class DailyRewardActivity : BaseVBActivity<ActivityDailyRewardBinding>() {

    /**
     * Created at the end of initViews, so a tap before then finds it null and does nothing.
     * onDestroy sets it back to null, so a late onLoaded, which reads this field, cannot show the
     * ad.
     */
    private var rewardVideoAd: TencentRewardVideoAd? = null
    private var loadingDialog: AdLoadingDialog? = null

    override fun createBinding(): ActivityDailyRewardBinding = ActivityDailyRewardBinding.inflate(layoutInflater)

    override fun initViews() {
        Android15Compat.applyWindowInsets(-1, binding.root)

        binding.toolbar.title = ""
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val keyColor = MaterialColors.getColor(binding.tvSubtitle, R.attr.colorPrimary)

        highlightText(
            binding.tvSubtitle,
            "为了持续为大家提供免费且无水印限制的服务，我们仅引入了少量广告。",
            "免费且无水印限制",
            keyColor
        )

        highlightText(
            binding.tvContent,
            "为了进一步提升使用体验，我们推出了「今日免广告」活动：每天完成一次激励广告，即可移除当天应用内的所有广告。感谢你的支持与使用。",
            "每天完成一次激励广告，即可移除当天应用内的所有广告",
            keyColor
        )

        updateRewardText()

        binding.btnWatch.setOnClickListener {
            rewardVideoAd?.run {
                loadingDialog = AdLoadingDialog(this@DailyRewardActivity).apply {
                    // Cancelling clears the field, so the result and onDestroy never act on a
                    // stale dialog.
                    onCancelCallback = {
                        loadingDialog = null
                    }
                    show2()
                }

                load()
            }
        }

        rewardVideoAd = TencentRewardVideoAd(
            this,
            onResult = { rewarded ->
                if (rewarded) {
                    AdManager.onRewarded(this)
                    updateRewardText()
                }
                loadingDialog?.dismiss()
                loadingDialog = null
            },
            onLoaded = { rewardVideoAd?.show() },
            onError = null
        )
    }

    /**
     * Reads the ad-free state fresh on each call, so it is run once at start and again after a
     * reward to switch both labels between the expiry text and the hint text.
     */
    private fun updateRewardText() {
        if (AdManager.isAdFree(this)) {
            binding.tvDuration.text = getString(R.string.ad_reward_expire, AdManager.getAdFreeExpiryDate(this))
            binding.btnWatch.text = getString(R.string.ad_reward_label)
        } else {
            binding.tvDuration.text = getString(R.string.ad_reward_hint)
            binding.btnWatch.text = getString(R.string.ad_reward_button)
        }
    }

    /**
     * Bolds and colours only the first occurrence of keyPhrase. keyPhrase must appear in fullText,
     * because indexOf otherwise gives -1 and setSpan rejects the negative start. Example: fullText
     * "abcdef" and keyPhrase "cd" give start 2 and end 4.
     */
    private fun highlightText(
        textView: TextView,
        fullText: String,
        keyPhrase: String,
        @ColorInt colorInt: Int
    ) {
        val spannable = SpannableString(fullText)
        val start = fullText.indexOf(keyPhrase)
        val end = start + keyPhrase.length

        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(colorInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannable
    }

    /**
     * Destroys the ad and dismisses any open dialog before super.onDestroy, so neither outlives
     * this activity.
     */
    override fun onDestroy() {
        rewardVideoAd?.destroy()
        rewardVideoAd = null
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
