package com.github.calranix.gif

/**
 * Palette size and dithering of an encoded GIF, from LOW (64 colours, no dither) to HIGH.
 */
enum class GIFOutputQuality {
    LOW,
    MEDIUM,
    HIGH
}
