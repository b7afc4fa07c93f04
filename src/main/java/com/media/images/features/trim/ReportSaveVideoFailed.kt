package com.media.images.features.trim

import s2.ToastUtil

internal fun reportSaveVideoFailed(activity: VideoToMotionActivity, message: String) {
    activity.progressDialog?.dismiss()
    // outputFile, if set, is deleted before the failure message appears.
    activity.outputFile?.delete()
    ToastUtil.showToast(activity, message)
}
