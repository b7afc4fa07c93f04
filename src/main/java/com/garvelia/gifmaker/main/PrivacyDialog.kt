/*
 * Shows the privacy consent dialog, whose description text carries two tappable links that open
 * the privacy policy and user agreement pages in WebActivity. Confirming stores the accepted
 * version in shared preferences and then calls AppCore.initSdks. Cancelling only closes the
 * dialog, so AppCore.isPrivacyAgreed stays false and the prompt appears again on the next blocked
 * action.
 */
package com.garvelia.gifmaker.main

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorretec.utils.SPUtils
import com.github.daldeno.WebActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.gif.platform.PrivacySupports
import com.garvelia.gifmaker.R
import com.garvelia.gifmaker.app.AppCore

class PrivacyDialog(
    val activity: FragmentActivity,
    private val supports: PrivacySupports
) {

    fun show() {
        val context = activity
        val builder = MaterialAlertDialogBuilder(context)
        // Confirm and cancel are views in this custom layout, not dialog buttons, so their
        // listeners are attached after show() returns the dialog they must dismiss.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null)

        val confirmBtn = view.findViewById<View>(R.id.dialog_confirm_button)
        val cancelBtn = view.findViewById<View>(R.id.dialog_cancel_button)
        val privacyTextView = view.findViewById<TextView>(R.id.tv_privacy_description)

        val fullText = activity.getString(R.string.privacy_description)
        val privacyText = activity.getString(R.string.privacy_agreement)
        val userAgreementText = activity.getString(R.string.user_agreement)

        // 链接文字颜色
        val colorPrimary = context.getColor(R.color.color_primary)

        val spannableString = SpannableString(fullText)

        // 隐私政策的点击事件
        val privacyIndex = fullText.indexOf(privacyText)
        // indexOf finds only the first occurrence; if the phrase is missing from the full text, it
        // returns -1 and no link is added. With the phrase at index 10 and 6 characters long, the
        // span covers characters 10 to 15.
        if (privacyIndex != -1) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(context,
                        context.getString(R.string.privacy),
                        "https://www.gifmaker.example/gif/privacy/")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = colorPrimary
                }
            }, privacyIndex, privacyIndex + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 用户协议的点击事件
        val userAgreementIndex = fullText.indexOf(userAgreementText)
        if (userAgreementIndex != -1) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(context,
                        context.getString(R.string.user_agreement_title),
                        "https://www.gifmaker.example/gif/agreement/")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = colorPrimary
                }
            }, userAgreementIndex, userAgreementIndex + userAgreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        privacyTextView.text = spannableString
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        privacyTextView.movementMethod = LinkMovementMethod.getInstance()

        builder.setView(view)
        val dialog = builder.show()

        confirmBtn.setOnClickListener {
            dialog.dismiss()

            // apply() updates the in-memory preferences at once, so initSdks on the next line
            // already sees the consent.
            SPUtils.getPreferences(context).edit()
                .putInt(PRIVACY_AGREE_KEY, PRIVACY_AGREE_VERSION)
                .apply()
            AppCore.initSdks(context)
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    companion object {
        const val PRIVACY_AGREE_KEY = "privacy_agree_version"
        /**
         * Consent counts only if the stored int is at least this value, so raising it makes
         * earlier consents invalid and the dialog appears again.
         */
        const val PRIVACY_AGREE_VERSION = 20260424
    }
}
