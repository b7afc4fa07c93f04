package com.media.images.features.trim

import s2.ToastUtil

internal fun reportExtractFrameFailed(activity: VideoToMotionActivity) {
    // Shows one fixed message; the cause of the failure is not passed in.
    ToastUtil.showToast(activity, "Extract frame failed.", true)
}
