package com.media.images.features.resize

import com.media.images.core.ExportImageFormat

/**
 * How to resize: by percent of the original (isByPixels false), or to width x height pixels where
 * a side of 0 follows the other side's scale; quality 1-100; the output format.
 */
data class ResizeParams(
    val isByPixels: Boolean,
    val percent: Float,
    val width: Int,
    val height: Int,
    val quality: Int,
    val format: ExportImageFormat,
)
