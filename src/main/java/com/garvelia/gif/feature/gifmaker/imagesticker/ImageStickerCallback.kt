package com.garvelia.gif.feature.gifmaker.imagesticker

import java.io.File

/** The host of the sticker panels, told which image file the user picked as a sticker. */
interface ImageStickerCallback {
    fun onImageStickerSelected(stickerFile: File)
}
