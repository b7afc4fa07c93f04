package com.media.images.features.format

/** A row of the format list: the format, its name and description, and whether it is chosen. */
class FormatOption(
    val type: ImageFormatType,
    val name: String,
    val description: String,
    var selected: Boolean = false,
)
