package com.garvelia.gif.feature.gifmaker.imagesticker.model

/**
 * Emoji sticker image stored under assets.
 */
data class EmojiItem(val assetPath: String)
