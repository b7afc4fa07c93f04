/*
 * Handles a dialog button or item click by running the action selected by kind, with target cast
 * to the type that action expects. Some actions close an activity, with kind 2 first deleting its
 * temporary import folder. Kind 4 dismisses the dialog and then shows an interstitial ad with a
 * result callback. Kind 5 applies a chosen list index. Kind 6 opens another installed app.
 * Unlisted kinds invoke an error dialog's listener.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.garvelia.gif.platform.WeiXinLabels

/**
 * Kind selects the action, and target is cast to the type that branch expects.
 */
class DialogClickListener(
    private val kind: Int,
    private val target: Any?
) : android.content.DialogInterface.OnClickListener {

    /**
     * Always builds kind 6 with the activity as target; labels is not stored.
     */
    constructor(activity: FragmentActivity, labels: WeiXinLabels) : this(6, activity)

    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // Kind 0 stands for ColorPickerV2Dialog's confirm; nothing builds this listener with
                // kind 0, as the dialog's own confirm button hands the colour on.
            }
            1 -> {
                val optionsDialog = (target as com.garvelia.gif.feature.dialog.FrameImageOptionsDialog)
                optionsDialog.callback.invoke(com.garvelia.gif.feature.dialog.ImageSaveOptions(optionsDialog.format, optionsDialog.quality))
            }
            2 -> {
                val activity = (target as com.garvelia.gif.feature.gifmaker.FrameManageActivity)
                // The temporary import folder under the view model's work directory is deleted
                // before the cancelled result is set and the activity finishes.
                val tempDir = java.io.File((activity.viewModel).workDir, "import_temp")
                if (tempDir.exists()) tempDir.deleteRecursively()
                activity.setResult(android.app.Activity.RESULT_CANCELED)
                activity.finish()
            }
            3 -> {
                val activity = (target as com.garvelia.gif.feature.GifMakerActivity)
                activity.finish()
            }
            4 -> {
                val activity = (target as com.garvelia.gif.feature.GifResultActivity)
                dialog?.dismiss()

                // The ad callback is created with kind 0 for this activity.
                activity.interstitialHelper.showAd(GifResultCallback(activity, 0))
            }
            5 -> {
                val activity = (target as com.garvelia.gif.feature.GifToVideoActivity)
                dialog?.dismiss()
                com.lorretec.LogUtils.log("User selected FPS: $which")
                // which is the clicked list index. Values outside fpsOptions, such as the negative
                // button constants, are only logged.
                if (which in 0 until activity.fpsOptions.size) {
                    activity.fpsIndex = which
                    // Labels are recomputed from the slider's current value, so the new FPS choice
                    // shows immediately.
                    activity.updateLabels(activity.binding.seekBar.value.toInt())
                }
            }
            6 -> {
                val activity = (target as androidx.fragment.app.FragmentActivity)
                try {
                    // Any exception from the lookup or launch is caught, printed, and reported
                    // with a long toast instead of crashing.
                    val intent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    android.widget.Toast.makeText(activity, "跳转失败，请手动打开", android.widget.Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // Any kind not listed above, including values below 0 or above 6, is treated as
                // the video load error dialog.
                val errorDialog = (target as com.garvelia.gif.feature.dialog.VideoLoadErrorDialog)
                errorDialog.listener.invoke()
            }
        }
    }
}
