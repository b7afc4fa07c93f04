/*
 * Screen for requesting a feature by email. It reads recipient, subject and extra info from the
 * intent and closes at once when no recipient is given. On send it mails the trimmed text through
 * FeedbackHelper and then finishes.
 */
package com.github.daldeno.grow

import com.lorretec.Android15Compat
import com.github.daldeno.R
import com.github.daldeno.base.BaseVBActivity
import com.github.daldeno.databinding.ActivityRequestFeatureBinding

internal open class RequestFeatureActivity : BaseVBActivity<ActivityRequestFeatureBinding>() {

    override fun createBinding(): ActivityRequestFeatureBinding {
        return ActivityRequestFeatureBinding.inflate(layoutInflater)
    }

    private var emailAddress: String = ""
    private var emailSubject: String = ""
    private var info: String = ""

    override fun initViews() {
        Android15Compat.applyWindowInsets(-1, binding.root)

        emailAddress = intent.getStringExtra(EXTRA_EMAIL_ADDRESS) ?: ""
        emailSubject = intent.getStringExtra(EXTRA_EMAIL_SUBJECT) ?: ""
        info = intent.getStringExtra(EXTRA_INFO) ?: ""
        // Only the address is required. An absent subject stays an empty string and is sent as
        // such.
        if (emailAddress.isEmpty()) {
            finish()
            return
        }

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.feedbackButton.setOnClickListener {
            val feedback = binding.feedbackContent.text.toString().trim()
            // Unlike the feedback screen, any non-blank text is accepted here, with no minimum
            // length.
            if (feedback.isEmpty()) {
                showToast(string(R.string.feedback_content_empty))
                return@setOnClickListener
            }
            FeedbackHelper.sendFeedbackEmail(this, emailAddress, emailSubject, feedback)
            finish()
        }
    }

    /**
     * These keys must match the ones the launching code puts in the intent.
     */
    companion object {
        private const val EXTRA_EMAIL_ADDRESS = "extra_email_address"
        private const val EXTRA_EMAIL_SUBJECT = "extra_email_subject"
        private const val EXTRA_INFO = "extra_info"
    }
}
