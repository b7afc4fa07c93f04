/*
 * Handles every click on the GIF result screen, with the constructor value picking the action for
 * each button. Values 0 and 1 hand their work to the activity's interstitial helper as a
 * GifResultCallback, and 2 opens the editor. Value 3 shows where the file is stored, 4 to 7 share
 * the GIF as image/gif, and any other value asks before deleting.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.lorretec.share.ShareOptions
import com.lorretec.share.ShareUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.gif.feature.DeleteConfirmListener
import com.garvelia.gif.feature.GifEditorActivity
import com.garvelia.gif.feature.GifResultActivity

/** Click actions of the GIF result screen, chosen by [value]. */
class GifResultClickListener(
    @JvmField val activity: GifResultActivity,
    @JvmField val value: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (value) {
            0 -> {
                // Nothing else runs here; the follow-up is wrapped in a callback and given to the
                // ad helper.
                val callback = GifResultCallback(activity, 2)
                activity.interstitialHelper.showAd(callback)
            }
            1 -> {
                val callback2 = GifResultCallback(activity, 1)
                activity.interstitialHelper.showAd(callback2)
            }
            2 -> {
                GifEditorActivity.start(activity, activity.gifUri)
            }
            3 -> {
                val mediaInfo = activity.mediaInfo
                // No media info means no toast at all.
                if (mediaInfo != null) {
                    // Without an absolute path, fall back to the relative path and file name.
                    val dirText = if (mediaInfo.data.length == 0) {
                        // For example, an empty data, relative path "Pictures/GIF/" and name
                        // "a.gif" give "Pictures/GIF/a.gif"; the two parts are joined with no
                        // separator added.
                        mediaInfo.relativePath + mediaInfo.displayName
                    } else {
                        mediaInfo.data
                    }
                    Toast.makeText(activity, activity.getString(R.string.picker_gif_path_label) + ": " + dirText, Toast.LENGTH_LONG).show()
                }
            }
            4 -> {
                ShareUtils.shareUriWithDefaults(activity, activity.gifUri, "image/gif")
            }
            5 -> {
                // Same share as value 4, but with options that carry a fixed target package; 6 and
                // 7 differ only in that package.
                ShareUtils.shareUri(activity, activity.gifUri, "image/gif", ShareOptions(null, "com.tencent.mobileqq", null))
            }
            6 -> {
                ShareUtils.shareUri(activity, activity.gifUri, "image/gif", ShareOptions(null, "com.sina.weibo", null))
            }
            7 -> {
                ShareUtils.shareUri(activity, activity.gifUri, "image/gif", ShareOptions(null, "com.tencent.mm", null))
            }
            else -> {
                // Any value not matched above lands here, so an unexpected value shows the delete
                // prompt.
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setMessage(R.string.gif_result_delete_confirm)
                builder.setPositiveButton(R.string.rect_btn_delete, DeleteConfirmListener(activity))
                builder.setNegativeButton(android.R.string.cancel, DialogDismissListener2(1))
                builder.create().show()
            }
        }
    }
}
