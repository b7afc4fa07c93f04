/*
 * Handles clicks in GifMakerActivity, with one listener per action. Action 0 goes back, 1 opens
 * the save configuration dialog sized from the crop and the first frame, 2 opens
 * FrameManageActivity with the current frames, and any other value toggles playback. All state is
 * read from the activity at click time.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.lorretec.LogUtils
import com.lorretec.utils.ToastUtil
import com.garvelia.gif.feature.GifMakerActivity
import com.garvelia.gif.feature.GifSaveAction
import com.garvelia.gif.feature.gifmaker.FrameManageActivity
import com.garvelia.gif.feature.gifmaker.GifMakerConfigDialog
import com.garvelia.gif.utils.FilenameUtils

/**
 * Click handler for GifMakerActivity; [action] selects what a click does.
 */
class GifMakerClickHandler(
    private val activity: GifMakerActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val gifName = activity.gifName
                val resolution = activity.gifMakerHolder.config.maxResolution
                // A null or invalid resolution means the first frame size is unknown, so the
                // handler logs, shows a toast and opens no dialog.
                if (resolution != null && resolution.isValid()) {
                    // An empty gifName gets a generated file name, which both the dialog and the
                    // save action then use.
                    val name = if (gifName.isEmpty()) FilenameUtils.generateFileName() else gifName
                    // The crop rect is relative, so scale it by the first frame's real size
                    val cropRect = activity.gifMakerHolder.config.cropParams
                    // For example, a crop 0.5 wide on a 640 px frame gives 320; toInt truncates
                    // any fraction.
                    val width = (cropRect.width() * resolution.width).toInt()
                    val height = (cropRect.height() * resolution.height).toInt()
                    GifMakerConfigDialog(
                        activity,
                        width,
                        height,
                        name,
                        GifSaveAction(activity, name)
                    ).show()
                } else {
                    LogUtils.error("First bitmap real size is empty.")
                    ToastUtil.showToast(activity, 0, activity.getString(R.string.gif_maker_first_frame_size_empty))
                }
            }

            2 -> {
                val gifMakerHolder = activity.gifMakerHolder
                val frames = gifMakerHolder.frames
                // Copied into an ArrayList because putParcelableArrayListExtra takes that type.
                val parcelableFrames = ArrayList(frames)
                val intent = Intent(activity, FrameManageActivity::class.java)
                intent.putParcelableArrayListExtra(
                    "_data",
                    parcelableFrames
                )
                intent.putExtra(
                    "extra_gif_maker_dir",
                    activity.gifMakerDir.getAbsolutePath()
                )
                // Started through the activity's result launcher rather than startActivity, so its
                // result reaches the callback registered with that launcher.
                activity.activityResultLauncher.launch(intent)
            }

            else -> {
                activity.togglePlayback()
            }
        }
    }
}
