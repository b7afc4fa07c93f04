/*
 * Feedback form screen that reads product name, version name, version code and recipient address
 * from intent extras, and closes at once if any of them is empty. It offers the tags as checkable
 * chips and validates the typed text. It then composes an email body from product, version, device
 * info, the chosen tag and the text, which FeedbackHelper hands to an email app before the screen
 * finishes.
 */
package com.github.daldeno.grow

import android.content.res.ColorStateList
import android.graphics.Color

import com.lorretec.Android15Compat
import com.github.daldeno.R
import com.github.daldeno.base.BaseVBActivity
import com.github.daldeno.databinding.ActivityAndFeedbackBinding
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors

class FeedbackActivity : BaseVBActivity<ActivityAndFeedbackBinding>() {

    override fun createBinding(): ActivityAndFeedbackBinding {
        return ActivityAndFeedbackBinding.inflate(layoutInflater)
    }

    private lateinit var appName: String
    private lateinit var versionName: String
    private lateinit var versionCode: String
    private var emailAddress: String = ""

    /**
     * Assigned only after the extras check passes. The send button, which reads it, is wired only
     * after that point too.
     */
    private lateinit var tags: List<String>

    override fun initViews() {
        Android15Compat.applyWindowInsets(-1, binding.root)

        appName = intent.getStringExtra(EXTRA_APP_NAME) ?: ""
        versionName = intent.getStringExtra(EXTRA_VERSION_NAME) ?: ""
        versionCode = intent.getStringExtra(EXTRA_VERSION_CODE) ?: ""
        emailAddress = intent.getStringExtra(EXTRA_EMAIL_ADDRESS) ?: ""

        // All four extras are required. A missing extra becomes an empty string and ends the
        // screen before any view is set up.
        if (emailAddress.isEmpty() || appName.isEmpty() || versionName.isEmpty() || versionCode.isEmpty()) {
            finish()
            return
        }

        tags = listOf(
            getString(R.string.feedback_subject_crashes),
            getString(R.string.feedback_subject_compatibility),
            getString(R.string.feedback_subject_ads),
            getString(R.string.feedback_subject_ui),
            getString(R.string.feedback_subject_performance),
            getString(R.string.feedback_subject_usability),
            getString(R.string.feedback_subject_feature)
        )

        binding.toolbar.setNavigationOnClickListener { finish() }
        tags.forEachIndexed { index, s ->
            val chip = layoutInflater.inflate(R.layout.layout_chip_choice, binding.chips, false) as Chip
            // Chips get ids from a fixed base plus their index, so the third tag gets 0x7F000002.
            // The send handler finds each chip again by the same formula.
            chip.id = index + 0x7F000000
            chip.text = s
            chip.isCheckable = true
            // A state list uses its first matching entry, so the checked colors must come before
            // the empty default set. The BLUE and GRAY values apply only if the theme lacks the
            // attribute.
            chip.chipBackgroundColor = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(
                    MaterialColors.getColor(this, R.attr.colorSecondaryContainer, Color.BLUE),
                    MaterialColors.getColor(this, R.attr.colorSurfaceContainerLow, Color.GRAY)
                )
            )
            chip.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(
                        MaterialColors.getColor(this, R.attr.colorOnSecondaryContainer, Color.BLUE),
                        MaterialColors.getColor(this, R.attr.colorOnSurfaceVariant, Color.GRAY)
                    )
                )
            )
            binding.chips.addView(chip)
        }
        binding.feedbackButton.setOnClickListener {
            val feedback = binding.feedbackContent.text.toString().trim()
            if (feedback.isEmpty()) {
                showToast(string(R.string.feedback_ui_content_empty))
                return@setOnClickListener
            }
            // Length is measured after trimming, so surrounding whitespace does not count toward
            // the 10-character minimum.
            if (feedback.length < 10) {
                showToast(string(R.string.feedback_ui_content_too_short))
                return@setOnClickListener
            }

            var label = ""
            // Takes the text of the first checked chip in tag order. With none checked, the tag
            // line in the body stays empty.
            for (index in tags.indices) {
                val item = binding.chips.findViewById<Chip>(index + 0x7F000000)
                if (item != null && item.isChecked) {
                    label = item.text.toString()
                    break
                }
            }

            val body = buildString {
                appendLine(getString(R.string.email_content_product, appName))
                // Version name and code are joined with a dot, so "2.1" and "45" give "2.1.45".
                appendLine(getString(R.string.email_content_version, "$versionName.$versionCode"))
                appendLine(getString(R.string.email_content_device, FeedbackHelper.getDeviceInfo()))
                appendLine(getString(R.string.email_content_type, label))
                append(getString(R.string.email_content_desc, feedback))
            }
            FeedbackHelper.sendFeedbackEmail(
                this,
                emailAddress,
                getString(R.string.email_subject_feedback, appName),
                body,
            )
            finish()
        }
    }

    companion object {
        private const val EXTRA_APP_NAME = "extra_app_name"
        private const val EXTRA_VERSION_NAME = "extra_version_name"
        private const val EXTRA_VERSION_CODE = "extra_version_code"
        private const val EXTRA_EMAIL_ADDRESS = "extra_email_address"
    }
}
