package com.media.images.features.motion.encode

import android.net.Uri

/**
 * What a composer saved: one JPEG with the video inside, or (vivo style) an image and a video.
 */
sealed class EncodeResult {
    data class LivePhotoSuccess(val uri: Uri) : EncodeResult()
    data class VivoLivePhotoSuccess(val imageUri: Uri, val videoUri: Uri) : EncodeResult()
}
