/*
 * Parameterless sticker-operation callback; listeners get no details of what changed.
 */
package com.garvelia.gif.feature.gifmaker.sticker.interf

interface OnStickerOperationListener {
    fun onStickerOperation()
}
