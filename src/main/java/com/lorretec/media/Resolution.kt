package com.lorretec.media

import kotlinx.serialization.Serializable

/**
 * A width and height in pixels.
 */
@Serializable
data class Resolution(val width: Int, val height: Int) {
    fun isValid(): Boolean = width > 0 && height > 0
}
