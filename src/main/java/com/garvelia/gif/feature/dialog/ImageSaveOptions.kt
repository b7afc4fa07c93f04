/*
 * Pairs an image format with a quality value as one immutable value.
 */
package com.garvelia.gif.feature.dialog

data class ImageSaveOptions(
    val format: ImageFormat,
    val quality: Int
)
