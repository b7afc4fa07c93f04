package com.garvelia.gif.feature.gifmaker.sticker.event

import android.view.MotionEvent
import com.garvelia.gif.feature.gifmaker.sticker.StickerView

/**
 * Subclasses can override onActionMove and onActionUp; down is a final no-op.
 */
abstract class SampleStickerIconEvent : StickerIconEvent {
    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {}
    override fun onActionMove(stickerView: StickerView, event: MotionEvent) {}
    final override fun onActionDown(stickerView: StickerView, event: MotionEvent) {}
}
