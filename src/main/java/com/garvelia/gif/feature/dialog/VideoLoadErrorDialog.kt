/*
 * Builds a non-cancelable alert saying the chosen video is invalid. Its only button calls the
 * listener.
 */
package com.garvelia.gif.feature.dialog

import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvelia.R
import com.garvelia.gif.feature.VideoToGifActivity
import unnamed.VideoToGifLambda

class VideoLoadErrorDialog(
    activity: VideoToGifActivity,
    val listener: VideoToGifLambda,
) {

    /**
     * The dialog is built when the class is constructed but is not shown here, so callers must
     * show it themselves.
     */
    val dialog: AlertDialog = MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.input_video_invalid)
        .setMessage(R.string.please_select_another_video)
        .setCancelable(false)
        .setPositiveButton(R.string.Ok) { _, _ ->
            listener.invoke()
        }
        .create()

}
