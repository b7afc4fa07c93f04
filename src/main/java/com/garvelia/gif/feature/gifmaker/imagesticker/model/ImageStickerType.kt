package com.garvelia.gif.feature.gifmaker.imagesticker.model

/** The tabs of the image-sticker panel: the user's own stickers, and the emoji set. */
enum class ImageStickerType {
    USER,
    WECHAT
}
