/*
 * Models a sticker icon as either an asset path or a drawable resource id, each with a default.
 */
package com.garvelia.gif.feature.gifmaker.imagesticker.model

import com.garvelia.gif.R

sealed class StickerIcon {
    data class Asset(val path: String = "sticker/emoji/003_grin.png") : StickerIcon()
    data class ResId(val id: Int = R.drawable.editor_clear_bg_btn_icon) : StickerIcon()
}
