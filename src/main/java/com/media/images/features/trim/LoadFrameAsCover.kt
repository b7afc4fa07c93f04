/*
 * Exports the video frame at timeMs as a cover file in the motion cache.
 */
package com.media.images.features.trim

import com.media.images.core.FrameCoverExporter

import java.io.File

internal fun loadFrameAsCover(activity: VideoToMotionActivity, timeMs: Long): File? {
    val uri = activity.videoUri
    val cacheDir = activity.motionCacheDir
    // The exporter's result, null included, is returned unchanged.
    return FrameCoverExporter.exportCover(
        context = activity,
        sourceUri = uri,
        timeMs = timeMs,
        outputDir = cacheDir,
        thumbSize = 100,
    )
}
