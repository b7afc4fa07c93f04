package com.garvelia.gif.feature.watermark

/** Where the watermark group sits on the picture. */
enum class WatermarkLayout {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    CENTER
}
