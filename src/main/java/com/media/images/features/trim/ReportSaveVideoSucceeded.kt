/*
 * Ends a successful video save by closing the progress dialog and toasting the saved path.
 */
package com.media.images.features.trim

import com.media.images.R

import android.widget.Toast

import com.lorretec.utils.ToastUtil

internal fun reportSaveVideoSucceeded(activity: VideoToMotionActivity, dir: String, fileName: String) {
    activity.progressDialog?.dismiss()
    // outputFile is deleted here as on failure; the toast names dir/fileName instead.
    activity.outputFile?.delete()
    val path = "$dir/$fileName"
    ToastUtil.showToast(
        activity,
        Toast.LENGTH_LONG,
        activity.getString(R.string.cl_save_successful) + ":" + path
    )
}
