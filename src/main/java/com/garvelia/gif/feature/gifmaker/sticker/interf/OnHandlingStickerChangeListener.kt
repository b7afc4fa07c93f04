/*
 * Reports the handled sticker, possibly null, together with whether handling is active.
 */
package com.garvelia.gif.feature.gifmaker.sticker.interf

import com.garvelia.gif.feature.gifmaker.sticker.Sticker

interface OnHandlingStickerChangeListener {
    fun onHandlingStickerChanged(handlingSticker: Sticker?, isHandling: Boolean)
}
