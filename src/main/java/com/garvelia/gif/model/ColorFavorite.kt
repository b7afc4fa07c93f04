/*
 * Holds a serializable color integer with a name that can be changed later.
 */
package com.garvelia.gif.model

import kotlinx.serialization.Serializable

@Serializable
data class ColorFavorite(
    private val color: Int,
    private var name: String = ""
) {
    fun getColorCode(): Int = color

    fun getName(): String = name

    fun setName(name: String) {
        this.name = name
    }
}
