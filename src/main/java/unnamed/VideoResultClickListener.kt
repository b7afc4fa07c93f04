/*
 * Handles clicks on the video result screen, with each listener bound to one action code that
 * reads the activity's video URI or media info. Codes 0 and 1 show an interstitial ad and hand a
 * VideoResultCallback the other code. Code 2 opens the video in a viewer app, 3 shows its folder,
 * and 4 shares it normally. The remaining codes share it to fixed app packages.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.lorretec.media.MediaInfo
import com.lorretec.share.ShareOptions
import com.lorretec.share.ShareUtils
import com.garvelia.R
import com.garvelia.common.InterstitialHelper
import com.garvelia.gif.feature.VideoResultActivity

class VideoResultClickListener(
    @JvmField val activity: VideoResultActivity,
    @JvmField val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val interstitialHelper: InterstitialHelper = activity.interstitialHelper
                // The ad for code 0 continues with callback action 1, and code 1 continues with
                // action 0.
                interstitialHelper.showAd(VideoResultCallback(activity, 1))
            }
            1 -> {
                val interstitialHelper2: InterstitialHelper = activity.interstitialHelper
                interstitialHelper2.showAd(VideoResultCallback(activity, 0))
            }
            2 -> {
                val uri: Uri = activity.videoUri
                val openIntent = Intent("android.intent.action.VIEW")
                openIntent.setDataAndType(uri, "video/*")
                // The read grant lets the chosen app open a content URI; any failure to start it
                // is printed and otherwise ignored.
                openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    activity.startActivity(Intent.createChooser(openIntent, ""))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val info: MediaInfo? = activity.mediaInfo
                if (info != null) {
                    // The stored data path is preferred; when it is empty, the path is built from
                    // relativePath and displayName.
                    val absPath = if (info.data.length > 0) info.data else MiscUtils.concatPair(info.relativePath, info.displayName)
                    Toast.makeText(activity, activity.getString(R.string.folder) + ": " + absPath, Toast.LENGTH_LONG).show()
                }
            }
            4 -> {
                val uri2: Uri = activity.videoUri
                ShareUtils.shareUriWithDefaults(activity, uri2, "video/*")
            }
            5 -> {
                val uri3: Uri = activity.videoUri
                ShareUtils.shareUri(activity, uri3, "video/*", ShareOptions(packageName = "com.tencent.mobileqq"))
            }
            6 -> {
                val uri4: Uri = activity.videoUri
                ShareUtils.shareUri(activity, uri4, "video/*", ShareOptions(packageName = "com.sina.weibo"))
            }
            else -> {
                val uri5: Uri = activity.videoUri
                ShareUtils.shareUri(activity, uri5, "video/*", ShareOptions(packageName = "com.tencent.mm"))
            }
        }
    }
}
