/*
 * Hands one extracted frame and its x position to the trim line.
 */
package com.media.images.features.trim

internal fun addExtractedFrame(activity: VideoToMotionActivity, frameX: Int, videoLineWidth: Int, frame: String) {
    activity.trimLineView.addThumbnail(frameX, videoLineWidth, frame)
}
