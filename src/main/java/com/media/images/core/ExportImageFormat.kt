package com.media.images.core

import androidx.annotation.StringRes
import com.media.images.R

/**
 * The format resized images are written in; AUTO keeps each image's own format (JPG for the
 * formats that can't be written).
 */
enum class ExportImageFormat(@StringRes private val labelRes: Int) {
    AUTO(R.string.format_auto_images2),
    JPG(R.string.format_jpg_images2),
    PNG(R.string.format_png_images2),
    WEBP(R.string.format_webp_images2);

    @StringRes
    fun label(): Int = labelRes
}
