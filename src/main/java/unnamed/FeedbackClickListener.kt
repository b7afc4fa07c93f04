/*
 * Handles clicks on the feedback screen, with mode choosing the action. Mode 0 sends a back press
 * through the activity's dispatcher. Any other value collects the checked chip texts and the
 * trimmed message from the activity's binding, and passes them to FeedbackHelper as a feedback
 * email. The binding is fetched and cast to ActivityAndFeedbackBinding on each read.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.github.daldeno.R
import com.github.daldeno.databinding.ActivityAndFeedbackBinding
import com.github.daldeno.grow.FeedbackActivity
import com.github.daldeno.grow.FeedbackHelper
import com.google.android.material.chip.Chip

class FeedbackClickListener(
    val activity: FeedbackActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val chipGroup = (activity.getBinding() as ActivityAndFeedbackBinding).chipGroup
                val tags = ArrayList<String>()
                val childCount = chipGroup.childCount
                for (index in 0 until childCount) {
                    val child = chipGroup.getChildAt(index)
                    // Every child of the chip group must be a Chip, or the cast throws; only
                    // checked chips become tags, in layout order.
                    val chip = child as Chip
                    if (chip.isChecked) {
                        tags.add(chip.text.toString())
                    }
                }
                val message =
                    (activity.getBinding() as ActivityAndFeedbackBinding).etContent.text.toString().trim()
                // Because of the trim, a whitespace-only message counts as empty, so the toast
                // appears unless a chip is checked or real text is typed.
                if (tags.isEmpty() && message.length == 0) {
                    Toast.makeText(activity, activity.getString(R.string.and_toast_must_fill), Toast.LENGTH_SHORT).show()
                } else {
                    val subject =
                        activity.getString(R.string.and_feedback_title) + " #" + activity.appName + activity.versionName
                    // With checked chips Bug and UI this gives "#Bug #UI". The body then holds the
                    // tags, a blank line, the message, four blank lines,
                    // appName_versionName_versionCode and the device info.
                    val tagsString =
                        tags.map { "#$it" }.joinToString(" ")
                    val body =
                        "${tagsString}\n\n$message\n\n\n\n\n${activity.appName}_${activity.versionName}_${activity.versionCode}\n${FeedbackHelper.getDeviceInfo()}"
                    FeedbackHelper.sendFeedbackEmail(
                        activity,
                        activity.address,
                        subject,
                        body
                    )
                }
            }
        }
    }
}
