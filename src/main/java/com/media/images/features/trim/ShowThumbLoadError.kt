/*
 * Shows a short toast with the message of a thumbnail extraction exception.
 */
package com.media.images.features.trim

import android.widget.Toast

internal fun showThumbLoadError(activity: VideoToMotionActivity, e: Exception) {
    Toast.makeText(activity, "抽帧失败: ${e.message}", Toast.LENGTH_SHORT).show()
}
