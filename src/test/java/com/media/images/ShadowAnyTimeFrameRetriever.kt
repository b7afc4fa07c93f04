package com.media.images

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * Robolectric's retriever answers only at the exact times frames were added for; this one gives
 * the frame added at time 0 for any time, as one frame of a still video.
 */
@Implements(MediaMetadataRetriever::class)
class ShadowAnyTimeFrameRetriever : ShadowMediaMetadataRetriever() {
    @Implementation
    override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? = super.getFrameAtTime(0, option)
}
