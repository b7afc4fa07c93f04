package com.garvelia.gif.feature.gifmaker.sticker.interf

/**
 * Callback event when user interact StickerView
 */
interface OnStickerRotateListener {
    fun onRotateStart()
    /**
     * The unit and reference of rotateAngle are set by callers, not here.
     */
    fun onRotate(rotateAngle: Float)
}
