/*
 * Turns an encoding Result into a toast: short per success subtype, long with the error message on
 * failure.
 */
package com.media.images.features.trim

import android.widget.Toast

import com.media.images.features.motion.encode.EncodeResult

internal fun showMotionPhotoResult(activity: VideoToMotionActivity, result: Result<EncodeResult>) {
    result.onSuccess { encodeResult ->
        when (encodeResult) {
            is EncodeResult.LivePhotoSuccess ->
                Toast.makeText(activity, "实况照片生成成功", Toast.LENGTH_SHORT).show()
            is EncodeResult.VivoLivePhotoSuccess ->
                Toast.makeText(activity, "vivo实况照片生成成功", Toast.LENGTH_SHORT).show()
        }
    }
    // Failure also prints the stack trace before the toast; an exception with no message shows
    // "null".
    result.onFailure { e ->
        e.printStackTrace()
        Toast.makeText(activity, "生成实况照片失败: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
