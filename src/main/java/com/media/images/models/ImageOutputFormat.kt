package com.media.images.models

import android.graphics.Bitmap

/**
 * The formats a made image can be saved in: its file extension and the encoder's format.
 */
enum class ImageOutputFormat(val extension: String, val compressFormat: Bitmap.CompressFormat) {
    JPG("jpg", Bitmap.CompressFormat.JPEG),
    PNG("png", Bitmap.CompressFormat.PNG),
    WEBP("webp", Bitmap.CompressFormat.WEBP),
}
