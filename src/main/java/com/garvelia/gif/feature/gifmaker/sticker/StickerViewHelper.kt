/*
 * Holds only an empty companion object and defines no behavior.
 */
package com.garvelia.gif.feature.gifmaker.sticker

class StickerViewHelper {
    companion object
}
