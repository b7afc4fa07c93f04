package com.lorretec.media

/**
 * A width and height in pixels.
 */
data class Resolution(val width: Int, val height: Int) {
    fun isValid(): Boolean = width > 0 && height > 0
}
