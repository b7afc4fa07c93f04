/*
 * Toasts the outcome of saving a frame, keyed on whether a Uri came back.
 */
package com.media.images.features.trim

import android.net.Uri

import com.media.images.R

import android.widget.Toast

import com.lorretec.utils.ToastUtil

internal fun reportFrameSaved(uri: Uri?, activity: VideoToMotionActivity, dir: String, fileName: String) {
    if (uri == null) {
        ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "AndroidStorage save bitmap failed.")
    } else {
        // The path shown is dir/fileName, built from the arguments rather than the uri.
        val path = "$dir/$fileName"
        ToastUtil.showToast(
            activity,
            Toast.LENGTH_LONG,
            activity.getString(R.string.cl_save_successful) + ":" + path
        )
    }
}
