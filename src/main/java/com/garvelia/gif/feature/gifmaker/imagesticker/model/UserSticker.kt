/*
 * Serializable record of a sticker's file name and optional display name.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker.model

import kotlinx.serialization.Serializable

@Serializable
data class UserSticker(
    val fileName: String,
    val displayName: String? = null
)
