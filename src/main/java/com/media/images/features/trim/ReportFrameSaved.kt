package com.media.images.features.trim

import android.net.Uri

import com.media.images.R

import s2.ToastUtil

internal fun reportFrameSaved(uri: Uri?, activity: VideoToMotionActivity, dir: String, fileName: String) {
    // A null uri means the save failed. Otherwise the path shown is built from dir and fileName,
    // not from uri.
    if (uri == null) {
        ToastUtil.showToast(activity, "AndroidStorage save bitmap failed.")
    } else {
        val path = "$dir/$fileName"
        ToastUtil.showToast(
            activity,
            activity.getString(R.string.cl_save_successful) + ":" + path,
            true
        )
    }
}
