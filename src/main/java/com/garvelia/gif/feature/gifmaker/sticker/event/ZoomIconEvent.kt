package com.garvelia.gif.feature.gifmaker.sticker.event

import android.view.MotionEvent
import com.garvelia.gif.feature.gifmaker.sticker.StickerView

/** The zoom icon: dragging it scales and rotates the selected sticker. */
class ZoomIconEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView, event: MotionEvent) {}

    override fun onActionMove(stickerView: StickerView, event: MotionEvent) {
        stickerView.zoomAndRotateCurrentSticker(event)
    }

    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {}
}
