package com.garvelia.gif.feature.dialog

/**
 * The formats the frames of a GIF can be saved in.
 */
enum class ImageFormat(val extension: String) {
    PNG(".png"),
    JPG(".jpg"),
    WEBP(".webp")
}
