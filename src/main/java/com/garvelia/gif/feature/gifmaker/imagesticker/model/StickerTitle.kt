/*
 * Pairs a sticker icon with the image sticker type it belongs to.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker.model

data class StickerTitle(
    val icon: StickerIcon,
    val type: ImageStickerType
)
