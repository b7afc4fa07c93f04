package com.garvelia.gif.custom

import com.garvelia.gif.feature.gifmaker.imagesticker.model.UserSticker

/**
 * One row of the sticker manager: the sticker and whether it is checked for deletion.
 */
class UserStickerItem(val sticker: UserSticker) {
    var isSelected: Boolean = false
}
