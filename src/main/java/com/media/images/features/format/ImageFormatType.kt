package com.media.images.features.format

/** The formats the format-compress screen converts to. */
enum class ImageFormatType(val mimeType: String, val extension: String) {
    HEIF("image/heif", "heic"),
    WEBP("image/webp", "webp"),
    JPG("image/jpeg", "jpg"),
}
