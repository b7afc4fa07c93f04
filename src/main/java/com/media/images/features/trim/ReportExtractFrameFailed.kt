/*
 * Shows a long toast telling the user frame extraction failed.
 */
package com.media.images.features.trim

import android.widget.Toast

import com.lorretec.utils.ToastUtil

internal fun reportExtractFrameFailed(activity: VideoToMotionActivity) {
    ToastUtil.showToast(activity, Toast.LENGTH_LONG, "Extract frame failed.")
}
