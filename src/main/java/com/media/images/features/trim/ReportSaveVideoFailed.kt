/*
 * Ends a failed video save: closes the progress dialog, deletes the output file, shows the
 * message.
 */
package com.media.images.features.trim

import android.widget.Toast

import com.lorretec.utils.ToastUtil

internal fun reportSaveVideoFailed(activity: VideoToMotionActivity, message: String) {
    activity.progressDialog?.dismiss()
    activity.outputFile?.delete()
    ToastUtil.showToast(activity, Toast.LENGTH_SHORT, message)
}
